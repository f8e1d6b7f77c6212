// Obfuscated names of Compose ui-graphics' Brush (F_2) and SolidColor (L_2).
package x0

typealias F_2 = androidx.compose.ui.graphics.Brush
typealias L_2 = androidx.compose.ui.graphics.SolidColor
