// Stand-in for Material components' SwipeDismissBehavior (an AAR that no registry here serves;
// obfuscated member names): which views may be swiped away, in which direction (e), and who is
// told of a dismissal (b).
package com.google.android.material.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class SwipeDismissBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    fun interface OnDismissListener {
        fun onDismiss(view: View)
    }

    /** Swipe direction: 0 start to end, 1 end to start, 2 either way. */
    @JvmField var e: Int = 2
    @JvmField var b: OnDismissListener? = null

    /** canSwipeDismissView: any view may be dismissed. */
    open fun s(view: View): Boolean = true
}
