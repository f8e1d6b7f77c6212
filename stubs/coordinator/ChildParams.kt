// Stand-in for AndroidX CoordinatorLayout.LayoutParams (an AAR that no registry here serves): a
// child's margins and its behavior.
package coordinator

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

class ChildParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField var behavior: CoordinatorLayout.Behavior<*>? = null
}
