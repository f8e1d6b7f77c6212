// Stand-in for AppCompat's ViewUtils (an AAR that no registry here serves; obfuscated name): the
// hidden View.computeFitSystemWindows(Rect, Rect), looked up once by reflection, or null where
// the platform has none.
package androidx.appcompat.widget

import android.graphics.Rect
import android.util.Log
import android.view.View
import java.lang.reflect.Method

object D1_2 {
    @JvmField
    val a: Method? = try {
        View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
            .also { it.isAccessible = true }
    } catch (e: NoSuchMethodException) {
        Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
        null
    }
}
