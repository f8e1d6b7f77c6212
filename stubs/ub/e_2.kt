// Stand-in for the SDK design system's code input under its obfuscated name (e_2.b), as compiled
// code calls it: a text field of the code, each change handed to onValueChange.
package ub

import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic
    fun b(code: String, modifier: Modifier, codeLength: Int, enabled: Boolean, onValueChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        TextField(code, { onValueChange(it) }, modifier, enabled)
}
