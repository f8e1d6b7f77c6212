// Stand-in for AndroidX core's AccessibilityViewCommand (an AAR that no registry here serves): an
// accessibility action performed on a view; true when it was done.
package accessibility

import android.view.View

interface ViewCommand {
    fun dismissView(view: View): Boolean
}
