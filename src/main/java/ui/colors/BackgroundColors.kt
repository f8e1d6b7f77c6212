/*
 * Defines the named background colors a UI draws from, with one ready-made instance for the light
 * theme and one for the dark theme in the companion object. Each field is a Compose Color given as
 * an ARGB hex value, so switching themes only means picking light or dark.
 */
package ui.colors

import androidx.compose.ui.graphics.Color

data class BackgroundColors(
    val default: Color,
    val card: Color,
    val divider: Color,
    val border: Color,
    val ghost: Color,
    val tone: Color,
    val inverse: Color,
    val success: Color,
    val alert: Color,
    val ghostAlert: Color,
    val actionRipple: Color,
    val actionRippleInverse: Color,
    val white: Color,
    val black: Color,
    val cardInverse: Color,
    val iconBar: Color,
) {
    companion object {
        val light = BackgroundColors(
            default = Color(0xFFF7F7F7),
            card = Color(0xFFFFFFFF),
            divider = Color(0x0D000000),
            border = Color(0x1F000000),
            ghost = Color(0xFFEBEBEB),
            tone = Color(0xB2000000),
            inverse = Color(0xFF1A1A1A),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            ghostAlert = Color(0x26FF3333),
            actionRipple = Color(0x14000000),
            actionRippleInverse = Color(0x29FFFFFF),
            white = Color(0xFFFFFFFF),
            black = Color(0xFF1A1A1A),
            cardInverse = Color(0xFF2B2633),
            iconBar = Color(0xCC000000),
        )

        /**
         * Dark keeps the same tone, success, alert, ghostAlert, actionRippleInverse, white, black
         * and cardInverse values as light. Divider, border and actionRipple swap the black base
         * for white at the same alpha.
         */
        val dark = BackgroundColors(
            default = Color(0xFF18191A),
            card = Color(0xFF2A2B2D),
            divider = Color(0x0DFFFFFF),
            border = Color(0x1FFFFFFF),
            ghost = Color(0xFF151515),
            tone = Color(0xB2000000),
            inverse = Color(0xFF080808),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            ghostAlert = Color(0x26FF3333),
            actionRipple = Color(0x14FFFFFF),
            actionRippleInverse = Color(0x29FFFFFF),
            white = Color(0xFFFFFFFF),
            black = Color(0xFF1A1A1A),
            cardInverse = Color(0xFF2B2633),
            iconBar = Color(0xCCFFFFCC),
        )
    }
}
