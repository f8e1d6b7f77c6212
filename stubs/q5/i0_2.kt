// Stand-in for the SDK design system's top bar under its obfuscated name (i0_2.i), as compiled code
// calls it: the title, the back arrow calling onNavigationClick; the other slots keep their defaults.
package q5

import androidx.compose.runtime.Composer
import topbar.AppTopBar

object i0_2 {
    @JvmStatic
    fun i(
        title: String, modifier: Any?, actions: Any?, onNavigationClick: (() -> Any?)?, navigationIcon: Any?, backgroundColor: Long,
        contentColor: Long, composer: Composer, changed: Int, defaults: Int,
    ) = AppTopBar(title, { onNavigationClick?.invoke() })
}
