// Stand-in for AppCompat's AppCompatDelegateImpl (an AAR that no registry here serves): the parts
// that its status-guard insets listener reads and sets.
package delegate

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class DelegateImpl(@JvmField val context: Context, @JvmField val subDecor: ViewGroup) {
    /** The action mode bar, once one was shown. */
    @JvmField var actionModeView: View? = null
    @JvmField var tempRect1: Rect? = null
    @JvmField var tempRect2: Rect? = null
    /** The view behind the status bar while an action mode bar shows below it. */
    @JvmField var statusGuard: View? = null
    /** Whether the action mode bar overlays the content rather than pushing it down. */
    @JvmField var overlayActionMode: Boolean = false
}
