// Stand-in for AppCompat's MenuBuilder.Callback (an AAR that no registry here serves).
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean
    fun onMenuPanelChanged(menu: MenuModel)
}
