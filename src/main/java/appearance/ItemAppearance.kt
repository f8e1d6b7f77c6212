package appearance

import androidx.compose.ui.graphics.Color

/** How a list item draws its icon: the icon's tint. */
data class ItemAppearance(val iconTint: Color = Color.Unspecified)
