package widgets

import androidx.compose.ui.graphics.Color

/** A theme's button colours: the tinted button and its text. */
data class ThemeButtonColors(val background: Color, val content: Color) {
    companion object {
        val light = ThemeButtonColors(Color(0xFF8B3FFD), Color(0xFFFFFFFF))
        val dark = ThemeButtonColors(Color(0xFF8B3FFD), Color(0xFFFFFFFF))
    }
}
