package mb

import androidx.compose.runtime.staticCompositionLocalOf

/** The screen's insets as the SDK's sheets read them: [i] the bottom one, in dp (none here). */
class b_2(@JvmField val i: Float = 0f)

/** The local holding [b_2] ([b]). */
object g_2 {
    @JvmField val b = staticCompositionLocalOf { b_2() }
}
