// Stand-in for Compose ui-graphics' Brush and graphicsLayer: plain values.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/** A gradient of [colors] from [start] to [end]. */
class Brush(val colors: List<Color>, val start: Offset, val end: Offset) {
    companion object {
        fun linearGradient(colors: List<Color>, start: Offset, end: Offset) = Brush(colors, start, end)
    }
}

fun Modifier.graphicsLayer(alpha: Float = 1f, clip: Boolean = false): Modifier = then("graphicsLayer", alpha)
