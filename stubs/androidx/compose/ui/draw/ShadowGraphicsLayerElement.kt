// Stand-in for Compose ui's shadow modifier element (internal in the library): a modifier link
// holding the elevation; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

class ShadowGraphicsLayerElement(elevation: Float, shape: Any?, clip: Boolean, ambientColor: Long, spotColor: Long) :
    Modifier(listOf(Element("shadow", elevation)))
