// Obfuscated names of Compose ui's materializeModifier (a_2.c) and Alignment values (c_2), as an
// inlined layout calls them.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object a_2 {
    /** materializeModifier: the modifier as the node gets it. */
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = modifier
}

object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val m: Alignment.Horizontal = Alignment.Start
}
