// Stand-in for two UI-kit composables that take only a modifier (merged restart lambdas call them):
// a divider and a spacer, recorded as nodes; nothing is drawn.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierWidgets {
    @JvmStatic
    fun render(modifier: Modifier, composer: Composer, changed: Int) {
        composer.record(Composer.Node("Divider", modifier = modifier))
    }

    @JvmStatic
    fun renderAlternate(modifier: Modifier, composer: Composer, changed: Int) {
        composer.record(Composer.Node("Spacer", modifier = modifier))
    }
}
