// Stand-in for the restart lambda of Compose foundation's ContextMenuScope.Content, under the name
// R8 gave it: recomposing the group draws the host's items again in the same colours.
package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.theme.ContentSlotHost
import app.ui.theme.ContextMenuColors

class RecomposeCallback(private val host: Any?, private val colors: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        (host as ContentSlotHost).render(colors as ContextMenuColors, composer, updateChangedFlags(changed or 1))
    }
}
