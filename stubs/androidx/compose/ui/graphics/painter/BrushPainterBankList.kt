// Stand-in for Compose ui-graphics' BrushPainter: a painter holding its brush.
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.Brush

class BrushPainter(val brush: Brush) : Painter() {
    override fun toString() = "BrushPainter"
}
