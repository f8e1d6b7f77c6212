// Stand-in for an unidentified Compose layout, under the name R8 gave it: a box whose content sees
// one provided composition local.
package providers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

object ValueProviders {
    @JvmStatic
    fun provide(modifier: Modifier, value: ProvidedValue<*>, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        Box(modifier) { CompositionLocalProvider(value) { content(composer, 0) } }
    }
}
