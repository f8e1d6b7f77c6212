// Stand-in for AndroidX core's Insets (an AAR that no registry here serves): four edge sizes.
package graphics

import android.graphics.Insets

class InsetValues private constructor(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
) {
    fun toPlatformInsets(): Insets = Insets.of(left, top, right, bottom)

    companion object {
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int) = InsetValues(left, top, right, bottom)
    }
}
