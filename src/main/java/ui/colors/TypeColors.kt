/*
 * Lists the text colors of a theme, with light and dark instances in the companion object to pick
 * by theme.
 */
package ui.colors

import androidx.compose.ui.graphics.Color

data class TypeColors(
    val primary: Color,
    val secondary: Color,
    val ghost: Color,
    val inverse: Color,
    val secondaryInverse: Color,
    val ghostInverse: Color,
    val success: Color,
    val alert: Color,
    val black: Color,
    val disable: Color,
) {
    companion object {
        val light = TypeColors(
            primary = Color(0xFF000000),
            secondary = Color(0xFF666666),
            ghost = Color(0xFFB3B3B3),
            inverse = Color(0xFFFFFFFF),
            secondaryInverse = Color(0xFFD1D1D1),
            ghostInverse = Color(0xFF5E5E5E),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            black = Color(0xFF1A1A1A),
            disable = Color(0x4D000000),
        )

        /**
         * In dark, primary turns white and disable keeps its alpha over a white base, and
         * secondary, ghost and secondaryInverse change too. Inverse, ghostInverse, success, alert
         * and black match light.
         */
        val dark = TypeColors(
            primary = Color(0xFFFFFFFF),
            secondary = Color(0xFFA3A3A3),
            ghost = Color(0xFF5E5E5E),
            inverse = Color(0xFFFFFFFF),
            secondaryInverse = Color(0xFFA3A3A3),
            ghostInverse = Color(0xFF5E5E5E),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            black = Color(0xFF1A1A1A),
            disable = Color(0x4DFFFFFF),
        )
    }
}
