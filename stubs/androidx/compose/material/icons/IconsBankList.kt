// Stand-in for Compose material-icons: an icon is its name.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.painter.Painter

/** A vector icon: here the painter of its [name]. */
class ImageVector(val name: String) : Painter() {
    override fun toString() = name
}

object Icons {
    object Outlined
}
