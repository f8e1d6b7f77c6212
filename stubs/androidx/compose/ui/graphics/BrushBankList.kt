// Stand-in for Compose ui-graphics' linear gradient brush and graphicsLayer: plain values.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/** A gradient of [colors] from [start] to [end]. */
class LinearGradient(val colors: List<Color>, val start: Offset, val end: Offset) : Brush()

fun Modifier.graphicsLayer(alpha: Float = 1f, clip: Boolean = false): Modifier = then("graphicsLayer", alpha)
