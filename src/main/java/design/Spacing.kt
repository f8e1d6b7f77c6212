package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gaps of the design system: between the lines of a list item. */
class Spacing(val itemSpacing: Dp = 4.dp)

val LocalSpacing = staticCompositionLocalOf { Spacing() }

/** The palette a piece of content takes, as the list items name it. */
typealias ThemeMode = theme.ThemeVariant
