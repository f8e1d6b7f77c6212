// Stand-in for AppCompat's ToolbarActionBar, ToolbarWidgetWrapper and Toolbar (an AAR that no
// registry here serves): an action bar drawn by a toolbar, passing menu events to the window.
package delegate

import android.content.Context
import android.view.Window
import android.widget.Toolbar

class ToolbarBar(@JvmField val decorToolbar: DecorToolbar, @JvmField val windowCallback: Window.Callback)

class DecorToolbar(@JvmField val toolbar: MenuToolbar)

class MenuToolbar(context: Context) : Toolbar(context) {
    /** Whether the toolbar's overflow menu is open. */
    fun isMenuShowing(): Boolean = isOverflowMenuShowing
}
