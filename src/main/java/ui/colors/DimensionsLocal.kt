package ui.colors

/** Another name of [theme.LocalDimens]. */
val DimensionsLocal get() = theme.LocalDimens
