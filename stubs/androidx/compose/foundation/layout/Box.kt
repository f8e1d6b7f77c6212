// Stand-in for Compose foundation-layout's compiled Box(modifier) (BoxKt), as Java callers see it.
@file:JvmName("BoxKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** An empty box, as compiled code calls it. */
fun Box(modifier: Modifier, composer: Composer, changed: Int) = Box(modifier) {}
