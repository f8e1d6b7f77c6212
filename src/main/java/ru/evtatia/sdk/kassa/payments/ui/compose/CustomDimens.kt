package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes of the payment screens that the theme has no entry for. */
object CustomDimens {
    val successScreenButtonTextSize: TextUnit = 16.sp
}
