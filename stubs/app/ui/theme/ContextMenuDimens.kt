// Stand-in for Compose foundation's ContextMenuSpec (text context menu), under the name and in the
// package R8 gave it: the sizes the menu's separator uses, in dp.
package app.ui.theme

object ContextMenuDimens {
    @JvmField val verticalPadding = 8f
    @JvmField val dividerHeight = 1f
}
