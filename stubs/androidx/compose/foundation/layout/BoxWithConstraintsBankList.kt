// Stand-in for Compose foundation-layout's BoxWithConstraints: the box with unbounded constraints.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface BoxWithConstraintsScope : BoxScope {
    val maxHeight: Dp
    val maxWidth: Dp
}

@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) =
    Box(modifier) {
        object : BoxWithConstraintsScope, BoxScope by this {
            /**
             * Always infinite here; in Compose these are the measured maximum constraints.
             */
            override val maxHeight = Dp(Float.POSITIVE_INFINITY)
            override val maxWidth = Dp(Float.POSITIVE_INFINITY)
        }.content()
    }
