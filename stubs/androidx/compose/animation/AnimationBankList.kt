// Stand-in for Compose animation's animateContentSize: a modifier link; nothing animates.
package androidx.compose.animation

import androidx.compose.ui.Modifier

fun Modifier.animateContentSize(): Modifier = then("animateContentSize")
