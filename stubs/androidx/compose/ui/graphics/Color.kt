// Stand-in for Compose ui-graphics: a colour is its ARGB value, a shape a name; nothing is drawn.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    constructor(value: Int) : this(value.toLong() and 0xFFFFFFFFL)

    /** The colour with its alpha channel set to [alpha]. */
    fun copy(alpha: Float): Color = Color(((alpha * 255).toLong() shl 24) or (value and 0xFFFFFFL))

    companion object {
        val Unspecified = Color(0L)
        val Transparent = Color(0x00000000L)
        val Black = Color(0xFF000000L)
        val White = Color(0xFFFFFFFFL)
    }
}

interface Shape

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}
