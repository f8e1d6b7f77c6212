// Stand-in for Compose ui-graphics' Painter: what an image shows, here the resource id it came from.
package androidx.compose.ui.graphics.painter

open class Painter(val resourceId: Int = 0) {
    override fun toString() = "Painter($resourceId)"
}
