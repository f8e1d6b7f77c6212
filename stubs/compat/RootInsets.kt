// Stand-in for AndroidX core's ViewCompat.getRootWindowInsets (an AAR that no registry here
// serves): the insets dispatched to the view's window root, none while it is detached.
package compat

import android.view.View

object RootInsets {
    @JvmStatic
    fun of(view: View): SystemInsets? = view.rootWindowInsets?.let { SystemInsets(it) }
}
