// Stand-in for Compose ui's clip modifier: a modifier link.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

fun Modifier.clip(shape: Shape): Modifier = then("clip", shape)
