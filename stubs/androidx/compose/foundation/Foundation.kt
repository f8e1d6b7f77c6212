// Stand-in for Compose foundation: clickable, background and scrolling are modifier links; Image
// records the painter it shows. Nothing is drawn or scrolled.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit) =
    then("clickable", Modifier.Click(enabled, role, onClick))

/**
 * The shape is dropped here, unlike Compose, which paints within it.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape) = then("background", color)

/** The scroll position; nothing scrolls here. */
class ScrollState(initial: Int) {
    var value: Int = initial
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

/**
 * State and enabled are ignored; Compose scrolls the content and updates the state.
 */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true) = then("verticalScroll")

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true) = then("horizontalScroll")

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, contentScale: androidx.compose.ui.layout.ContentScale? = null) {
    currentComposer.record(Composer.Node("Image", contentDescription, modifier = modifier, label = painter.toString()))
}
