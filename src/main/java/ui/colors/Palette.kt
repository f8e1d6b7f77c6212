/*
 * Pairs one ColorsHolder for light mode with one for dark.
 */
package ui.colors

data class Palette(
    val light: ColorsHolder,
    val dark: ColorsHolder,
)
