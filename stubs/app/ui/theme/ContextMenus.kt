// Stand-in for Compose foundation's text context menu (ContextMenuUi: ContextMenuItem and the item
// lambda of ContextMenuScope.item), under the names and in the package R8 gave them: an item is a
// clickable row of its leading icon and label.
package app.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ContextMenus {
    /** ContextMenuItem(label, colors, modifier, leadingIcon, onClick); the icon gets the icon colour. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderContextMenu(label: String, colors: ContextMenuColors, modifier: Modifier, leadingIcon: Function2<*, *, *>?, onClick: () -> Unit, composer: Composer, changed: Int) {
        Row(modifier.clickable(onClick = onClick)) {
            (leadingIcon as Function3<Any?, Any?, Any?, Any?>?)?.invoke(Color(colors.iconColor), composer, 0)
            Text(label, color = Color(colors.textColor))
        }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(label, colors, modifier, leadingIcon, onClick, changed, 0).invoke(c, 0) }
    }
}

/** The composable an item adds to its scope: the item drawn in the menu's colours. */
class SlotItemLambda(
    private val label: Function2<Any?, Any?, Any?>,
    private val leadingIcon: Function2<*, *, *>?,
    private val onClick: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(colors: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        ContextMenus.renderContextMenu(label(composer, 0) as String, colors as ContextMenuColors, Modifier, leadingIcon, onClick, composer, 0)
        return Unit
    }
}
