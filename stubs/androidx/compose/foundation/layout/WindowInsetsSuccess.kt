// Stand-in for Compose foundation's system-bar insets padding: a modifier link; no window here.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

val WindowInsets.Companion.systemBars: WindowInsets get() = WindowInsets()

fun Modifier.windowInsetsPadding(insets: WindowInsets) = then("windowInsetsPadding", insets)
