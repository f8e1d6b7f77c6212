package insets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** A whole screen kept clear of the system bars. */
fun Modifier.screenContainer(): Modifier = fillMaxSize().systemBarsPadding()
