package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The design system's icons from the app's drawables. */
object ResourceIcons {
    @Composable
    fun painter(id: Int): Painter = painterResource(id)
}
