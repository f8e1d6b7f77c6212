// Stand-in for Compose ui's semantics Role.
package androidx.compose.ui.semantics

/**
 * Wraps a name string, unlike Compose's Role, an inline class over an Int.
 */
class Role private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Button = Role("Button")
        val Checkbox = Role("Checkbox")
        val Switch = Role("Switch")
        val RadioButton = Role("RadioButton")
        val Tab = Role("Tab")
        val Image = Role("Image")
    }
}
