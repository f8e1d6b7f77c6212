// Stand-in for Compose Material's CircularProgressIndicator under its obfuscated name (u0_2.a), as
// compiled code calls it: the colour packed.
package Y

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object u0_2 {
    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, defaults: Int,
    ) = CircularProgressIndicator(modifier ?: Modifier, Color(color))
}
