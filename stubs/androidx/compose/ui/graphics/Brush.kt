// Stand-in for Compose ui-graphics' Brush and SolidColor: plain values.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

abstract class Brush {
    companion object {
        fun linearGradient(colors: List<Color>, start: Offset, end: Offset): Brush = LinearGradient(colors, start, end)
    }
}

/** A brush of one [value]; [e] is the colour packed as compiled code reads it (16 = unspecified). */
class SolidColor(val value: Color) : Brush() {
    val e: Long get() = if (value == Color.Unspecified) 16L else value.value
}
