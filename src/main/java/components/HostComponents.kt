package components

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import app.ui.theme.DelegatingComposableLambda
import bars.BarData
import hosts.HostState

/** Bars in their compiled (Java-callable) form; each group restarts through [DelegatingComposableLambda]. */
object HostComponents {
    /** The [bar] of [host]: its message, and its action, which calls [onAction] (case 5). */
    @JvmStatic
    fun hostBar(host: HostState, bar: BarData, onAction: () -> Any?, composer: Composer, changed: Int) {
        Text(bar.message)
        bar.actionLabel?.let { TextButton({ onAction() }) { Text(it) } }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(host, bar, onAction, changed, 5).invoke(c, 0) }
    }
}
