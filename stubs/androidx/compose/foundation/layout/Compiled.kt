// Compose foundation-layout's padding (b_2) and size (c_2) modifiers under their obfuscated
// names, with Dp values as floats and the default masks of compiled calls.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The fill modifier (private in the library): a modifier here. */
typealias FillElement = Modifier

object b_2 {
    @JvmStatic fun c(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(horizontal, vertical); bits of [mask] take the default 0. */
    @JvmStatic fun f(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = Dp(if ((mask and 1) != 0) 0f else horizontal), vertical = Dp(if ((mask and 2) != 0) 0f else vertical))

    @JvmStatic fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(start, top, end, bottom); bits of [mask] take the default 0. */
    @JvmStatic fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        g(modifier, if ((mask and 1) != 0) 0f else start, if ((mask and 2) != 0) 0f else top, if ((mask and 4) != 0) 0f else end,
            if ((mask and 8) != 0) 0f else bottom)
}

object c_2 {
    @JvmField val a: FillElement = Modifier.fillMaxWidth()
    @JvmField val c: FillElement = Modifier.fillMaxSize()

    /** height(height). */
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}
