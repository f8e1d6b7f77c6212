package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A screen that waits: a spinner in the middle. */
@Composable
fun LoadingStateScreen(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** [LoadingStateScreen] as compiled code calls it. */
fun LoadingStateScreen(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = LoadingStateScreen(modifier ?: Modifier)
