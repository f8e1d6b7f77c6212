// Stand-in for AndroidX core's OnApplyWindowInsetsListener (an AAR that no registry here serves).
package compat

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: SystemInsets): SystemInsets
}
