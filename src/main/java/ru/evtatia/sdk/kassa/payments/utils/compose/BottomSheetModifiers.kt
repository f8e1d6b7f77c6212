package ru.evtatia.sdk.kassa.payments.utils.compose

import androidx.compose.ui.Modifier

/** Rounds the top corners of a bottom sheet's content. */
fun Modifier.roundBottomSheetCorners(): Modifier = then("roundBottomSheetCorners")
