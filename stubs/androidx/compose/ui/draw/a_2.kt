// Stand-in for Compose ui's drawWithContent under its obfuscated name: a modifier link holding
// the draw block; nothing is drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.then("drawWithContent", onDraw)
}
