// Stand-in for AndroidX core's WindowInsetsControllerCompat implementations (an AAR), by API
// level: light status and navigation bar icons through the window.
package insets

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.support.v4.media.session.a_2

/** API 30 and later: the window's insets controller. */
open class InsetsControllerApi30(private val window: Window) : a_2() {
    override fun P(light: Boolean) = appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light)

    override fun Q(light: Boolean) = appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light)

    private fun appearance(mask: Int, light: Boolean) =
        window.insetsController!!.setSystemBarsAppearance(if (light) mask else 0, mask)
}

class InsetsControllerApi35(window: Window) : InsetsControllerApi30(window)

/** Before API 30: the decor view's system UI flags. */
open class InsetsControllerBase(private val window: Window) : a_2() {
    override fun P(light: Boolean) {
        if (Build.VERSION.SDK_INT >= 26) flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
    }

    override fun Q(light: Boolean) = flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)

    @Suppress("DEPRECATION")
    private fun flag(flag: Int, on: Boolean) {
        val view = window.decorView
        view.systemUiVisibility = if (on) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}

class InsetsControllerApi26(window: Window) : InsetsControllerBase(window)
