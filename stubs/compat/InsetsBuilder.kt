// Stand-in for AndroidX core's WindowInsetsCompat.Builder implementations (an AAR that no registry
// here serves): copies of given insets with other system-window insets. From API 29 on the
// platform's WindowInsets.Builder does the work; before that, replaceSystemWindowInsets.
package compat

import android.view.WindowInsets
import graphics.InsetValues

abstract class InsetsBuilder {
    abstract fun setSystemWindowInsets(values: InsetValues)
    abstract fun build(): SystemInsets
}

open class InsetsBuilderApi29(insets: SystemInsets) : InsetsBuilder() {
    private val builder = WindowInsets.Builder(insets.toWindowInsets())

    @Suppress("DEPRECATION")
    override fun setSystemWindowInsets(values: InsetValues) {
        builder.setSystemWindowInsets(values.toPlatformInsets())
    }

    override fun build(): SystemInsets = SystemInsets(builder.build())
}

open class InsetsBuilderApi30(insets: SystemInsets) : InsetsBuilderApi29(insets)

open class InsetsBuilderApi31(insets: SystemInsets) : InsetsBuilderApi30(insets)

open class InsetsBuilderApi34(insets: SystemInsets) : InsetsBuilderApi31(insets)

open class InsetsBuilderApi35(insets: SystemInsets) : InsetsBuilderApi34(insets)

open class InsetsBuilderApi36(insets: SystemInsets) : InsetsBuilderApi35(insets)

class InsetsBuilderLegacy(private val insets: SystemInsets) : InsetsBuilder() {
    private var values: InsetValues? = null

    override fun setSystemWindowInsets(values: InsetValues) {
        this.values = values
    }

    @Suppress("DEPRECATION")
    override fun build(): SystemInsets {
        val platform = insets.toWindowInsets()!!
        val v = values ?: return insets
        return SystemInsets(platform.replaceSystemWindowInsets(v.left, v.top, v.right, v.bottom))
    }
}
