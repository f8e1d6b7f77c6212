// The obfuscated names of Compose foundation-layout's PaddingKt (b_2) and SizeKt (c_2), as
// compiled code calls them: sizes are plain dp floats, $default masks mark the omitted arguments.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The fill modifier (private in the library): a modifier here. */
typealias FillElement = Modifier

object b_2 {
    /** padding(horizontal, vertical) with its $default mask (1: horizontal omitted, 2: vertical). */
    @JvmStatic fun f(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = Dp(if (mask and 1 != 0) 0f else horizontal), vertical = Dp(if (mask and 2 != 0) 0f else vertical))

    /** padding(paddingValues). */
    @JvmStatic fun c(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** padding(start, top, end, bottom). */
    @JvmStatic fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(start, top, end, bottom) with its $default mask (1 start, 2 top, 4 end, 8 bottom omitted). */
    @JvmStatic fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        g(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top, if (mask and 4 != 0) 0f else end,
            if (mask and 8 != 0) 0f else bottom)
}

object c_2 {
    /** fillMaxWidth(). */
    @JvmField val a: FillElement = Modifier.fillMaxWidth()

    /** fillMaxSize(). */
    @JvmField val c: FillElement = Modifier.fillMaxSize()

    /** height(height). */
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}
