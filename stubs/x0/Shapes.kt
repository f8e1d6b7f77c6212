// Obfuscated names of Compose ui-graphics' Shape (J_2) and the default shadow colour (v_2.a, black, packed).
package x0

typealias J_2 = androidx.compose.ui.graphics.Shape

object v_2 {
    @JvmField val a: Long = 0xFF000000L
}
