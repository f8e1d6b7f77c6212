package widgets

import androidx.compose.ui.graphics.Color

/** A theme's icon colours: tinted and plain icons. */
data class ThemeIconColors(val tint: Color, val default: Color) {
    companion object {
        val light = ThemeIconColors(Color(0xFF8B3FFD), Color(0xFF000000))
        val dark = ThemeIconColors(Color(0xFF8B3FFD), Color(0xFFFFFFFF))
    }
}
