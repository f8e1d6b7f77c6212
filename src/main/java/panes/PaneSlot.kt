package panes

import androidx.compose.runtime.Composable

/** One pane of a layout: its [content]. */
class PaneSlot(val content: @Composable () -> Unit)
