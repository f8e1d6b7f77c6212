// Stand-in for Compose ui's Modifier and Alignment: plain values. A modifier is the list of its
// elements (padding, size, clickable, test tag...), chained with then; nothing is laid out.
package androidx.compose.ui

open class Modifier internal constructor(val elements: List<Element>) {
    /** One link of the chain: its [name] and what it holds. */
    class Element(val name: String, val value: Any? = null) {
        override fun toString() = if (value == null) name else "$name($value)"
    }

    /** A clickable link: pressed only when [enabled]. */
    class Click(val enabled: Boolean, val role: Any?, val onClick: () -> Unit)

    infix fun then(other: Modifier): Modifier = Modifier(elements + other.elements)

    /** [then] as compiled code spells it. */
    fun f(other: Modifier): Modifier = then(other)

    fun then(name: String, value: Any? = null): Modifier = Modifier(elements + Element(name, value))

    /** The handler of the last enabled clickable link. */
    val onClick: (() -> Unit)?
        get() = elements.mapNotNull { it.value as? Click }.lastOrNull()?.takeIf { it.enabled }?.onClick

    /** The test tag, if one was set. */
    val testTag: String? get() = elements.lastOrNull { it.name == "testTag" }?.value as String?

    override fun toString() = "Modifier$elements"

    /** The empty modifier; [a] is its compiled name. */
    companion object : Modifier(emptyList()) {
        @JvmStatic val a: Modifier get() = this
    }
}

/** Where content sits in its parent. */
interface Alignment {
    interface Horizontal
    interface Vertical

    private class Named(val name: String) : Alignment, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = Named("TopStart")
        val TopCenter: Alignment = Named("TopCenter")
        val Center: Alignment = Named("Center")
        val CenterStart: Alignment = Named("CenterStart")
        val BottomCenter: Alignment = Named("BottomCenter")
        val Start: Horizontal = Named("Start")
        val End: Horizontal = Named("End")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val Top: Vertical = Named("Top")
        val Bottom: Vertical = Named("Bottom")
        val CenterVertically: Vertical = Named("CenterVertically")
    }
}
