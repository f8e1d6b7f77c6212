package ui.colors

/** The colours of one theme: backgrounds, text and the tint with its buttons and icons. */
data class ColorsHolder(
    val background: BackgroundColors,
    val type: TypeColors,
    val theme: ThemeColors,
)
