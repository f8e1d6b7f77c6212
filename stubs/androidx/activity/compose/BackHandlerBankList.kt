// Stand-in for AndroidX activity-compose's BackHandler: the handler is recorded as a node labelled "Back",
// which a test presses with click.
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    currentComposer.record(Composer.Node("Back", enabled = enabled, onClick = onBack, label = "Back"))
}
