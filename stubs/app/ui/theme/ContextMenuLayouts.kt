// Stand-in for Compose foundation's text context menu layout (ContextMenuUi: ContextMenuColumnBuilder
// and ContextMenuColumn), under the names and in the package R8 gave them: the items a builder adds,
// in a column on the menu's background.
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ContextMenuLayouts {
    /** ContextMenuColumnBuilder: [builder] adds the items to a scope; bit 1 of [defaults] omits [modifier]. */
    @JvmStatic
    fun menu(modifier: Modifier?, colors: ContextMenuColors, builder: (ContentSlotHost) -> Any?, composer: Composer, changed: Int, defaults: Int) {
        val scope = remember { ContentSlotHost() }
        scope.slots.clear()
        builder(scope)
        val items = ComposableLambdaImpl(0, { _: Any?, c: Any?, _: Any? -> scope.render(colors, c as Composer, 0) }, true)
        column(colors, if (defaults and 1 != 0) Modifier else modifier!!, items, composer, 0)
    }

    /** ContextMenuColumn: [content] in a column on the menu's background. */
    @JvmStatic
    fun column(colors: ContextMenuColors, modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        Column(modifier.background(Color(colors.backgroundColor))) { content(ColumnScope, composer, 0) }
    }
}
