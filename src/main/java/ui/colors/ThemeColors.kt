/*
 * Groups a theme's accent tint shades with its button and icon color sets. The companion object
 * offers light and dark instances, and each takes its button and icon colors from the matching
 * ThemeButtonColors and ThemeIconColors instance.
 */
package ui.colors

import androidx.compose.ui.graphics.Color
import widgets.ThemeButtonColors
import widgets.ThemeIconColors

data class ThemeColors(
    val tint: Color,
    val tintFade: Color,
    val tintGhost: Color,
    val tintBg: Color,
    val tintCard: Color,
    val tintSelection: Color,
    val tintTextInput: Color,
    val button: ThemeButtonColors,
    val icon: ThemeIconColors,
) {
    companion object {
        val light = ThemeColors(
            tint = Color(0xFF8B3FFD),
            tintFade = Color(0xFFB08EE4),
            tintGhost = Color(0x268B3FFD),
            tintBg = Color(0xFFECE8F0),
            tintCard = Color(0xFFFFFFFF),
            tintSelection = Color(0xFFBA8CFF),
            tintTextInput = Color(0xFF8B3FFD),
            button = ThemeButtonColors.light,
            icon = ThemeIconColors.light
        )

        /**
         * Only tintBg and tintCard differ from light, and every other tint shade has the same
         * value in both.
         */
        val dark = ThemeColors(
            tint = Color(0xFF8B3FFD),
            tintFade = Color(0xFFB08EE4),
            tintGhost = Color(0x268B3FFD),
            tintBg = Color(0xFF17181F),
            tintCard = Color(0xFF303240),
            tintSelection = Color(0xFFBA8CFF),
            tintTextInput = Color(0xFF8B3FFD),
            button = ThemeButtonColors.dark,
            icon = ThemeIconColors.dark
        )
    }
}
