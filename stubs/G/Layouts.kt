// Obfuscated names of Compose foundation-layout's PaddingValues (U_2), ColumnScope (w_2),
// Arrangement.Top (j_2.b) and SpaceBetween (j_2.d), fillMaxSize (d_2.i), and the column (u_2.a) and box (m_2.d) measure policies.
package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

typealias U_2 = androidx.compose.foundation.layout.PaddingValues
typealias w_2 = androidx.compose.foundation.layout.ColumnScope

object j_2 {
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.SpaceBetween
}

/** fillMaxSize under its obfuscated name. */
object d_2 {
    @JvmStatic fun i(modifier: androidx.compose.ui.Modifier) = modifier.fillMaxSize()
}

/** A measure policy: what it lays out by; nothing is measured. */
class MeasurePolicy(val name: String, val arrangement: Any?, val alignment: Any?)

object u_2 {
    /** columnMeasurePolicy. */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        MeasurePolicy("Column", arrangement, alignment)
}

object m_2 {
    /** maybeCachedBoxMeasurePolicy. */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy("Box", null, alignment)
}
