// Stand-in for AndroidX CoordinatorLayout (an AAR that no registry here serves): a frame whose
// children may carry a behavior; it keeps the last insets it got (n) and whether a status bar
// background is drawn behind a top inset (o), as the obfuscated callers name them.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import compat.SystemInsets

open class CoordinatorLayout(context: Context) : ViewGroup(context) {
    /** Interaction behavior of one child view. */
    open class Behavior<V : View>

    @JvmField var n: SystemInsets? = null
    @JvmField var o: Boolean = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}
