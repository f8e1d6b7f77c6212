package adaptive

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.DelegatingComposableLambda
import panes.PaneSlot

/** Layouts in their compiled (Java-callable) form; each group restarts through [DelegatingComposableLambda]. */
object AdaptiveLayouts {
    /** The [first] pane beside the [second] (case 27). */
    @JvmStatic
    fun twoPane(modifier: Modifier, first: PaneSlot, second: PaneSlot, composer: Composer, changed: Int) {
        Row(modifier) {
            first.content()
            second.content()
        }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(modifier, first, second, changed, 27).invoke(c, 0) }
    }
}
