package app.dispatch

import graphics.ColorValues

/** Outlined string building shared by the app's toString methods. */
object BitStreamWriter {
    /** Appends [color] as text, then [next] (the label of the following field). */
    @JvmStatic
    fun appendColor(color: Long, next: String, sb: StringBuilder) {
        sb.append(ColorValues.describe(color))
        sb.append(next)
    }
}
