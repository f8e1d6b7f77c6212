package s2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The design system's list row, in its compiled form. */
object h_2 {
    /** A row showing [title] ([subtitle] below it, if any); pressing it runs [onClick]. */
    @JvmStatic
    fun d(
        title: String, modifier: Modifier?, subtitle: String?, color: Long, enabled: Boolean, onClick: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = Row((modifier ?: Modifier).clickable((defaults and 16) != 0 || enabled) { onClick?.invoke() }) {
        Text(title)
        subtitle?.let { Text(it) }
    }
}
