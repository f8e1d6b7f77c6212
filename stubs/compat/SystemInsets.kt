// Stand-in for AndroidX core's WindowInsetsCompat (an AAR that no registry here serves): the
// window insets a view receives, read through the platform's WindowInsets.
package compat

import android.view.View
import android.view.WindowInsets

class SystemInsets(private val insets: WindowInsets) {
    /** The part of the compat class that knows whether the insets were consumed. */
    class Impl(private val insets: WindowInsets) {
        fun isConsumed(): Boolean = insets.isConsumed
    }

    @JvmField val impl = Impl(insets)

    @Suppress("DEPRECATION") fun left(): Int = insets.systemWindowInsetLeft
    @Suppress("DEPRECATION") fun top(): Int = insets.systemWindowInsetTop
    @Suppress("DEPRECATION") fun right(): Int = insets.systemWindowInsetRight
    @Suppress("DEPRECATION") fun bottom(): Int = insets.systemWindowInsetBottom

    fun toWindowInsets(): WindowInsets? = insets

    override fun equals(other: Any?): Boolean = other is SystemInsets && other.insets == insets
    override fun hashCode(): Int = insets.hashCode()

    companion object {
        @JvmStatic
        fun fromWindowInsets(view: View, insets: WindowInsets): SystemInsets = SystemInsets(insets)
    }
}
