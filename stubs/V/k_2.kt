// Stand-in for Compose foundation's CursorAnimationState under its obfuscated name: the cursor's
// alpha, blinking every 500 ms while [animationsEnabled], else always shown.
package V

import kotlinx.coroutines.delay

class k_2(private val animationsEnabled: Boolean) {
    /** The cursor's alpha now. */
    @Volatile var cursorAlpha = 0f
        private set

    /** Shows the cursor and blinks it until cancelled; with animations off it stays shown. */
    suspend fun snapToVisibleAndAnimate() {
        cursorAlpha = 1f
        if (!animationsEnabled) return
        try {
            while (true) {
                delay(500)
                cursorAlpha = 1f - cursorAlpha
            }
        } finally {
            cursorAlpha = 0f
        }
    }
}
