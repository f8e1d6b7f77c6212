// Stand-in for AppCompat's MenuBuilder (an AAR that no registry here serves): a menu, as the
// platform's Menu describes it. No code here builds one.
package menu

import android.view.Menu

abstract class MenuModel : Menu
