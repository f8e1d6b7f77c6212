// Stand-in for Compose ui-platform: the Android context and density of the composition, and the
// test tag modifier.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

val LocalContext = staticCompositionLocalOf<Context> { Composer.current?.context ?: error("the composer has no context") }

val LocalDensity = staticCompositionLocalOf {
    Density(Composer.current?.context?.resources?.displayMetrics?.density ?: 1f)
}

fun Modifier.testTag(tag: String) = then("testTag", tag)
