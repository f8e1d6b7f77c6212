package screens

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import app.ui.content.ContentScreenLambda
import app.ui.content.ExtendedContentScreenLambda
import appearance.ItemAppearance

/** The SDK's list items as compiled code calls them; their groups restart through the content lambdas. */
object ScreenItems {
    /** A row showing [title] in [style] and [color]; pressing it calls [onClick] while [enabled]. */
    @JvmStatic
    fun labelItem(
        title: String, modifier: Modifier, style: TextStyle, color: Long, enabled: Boolean, onClick: () -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.startRestartGroup(0)
        Row(modifier.clickable(enabled) { onClick() }) { Text(title, color = Color(color), style = style) }
        composer.endRestartGroup().updateScope { c, _ ->
            ContentScreenLambda(title, modifier, style, color, enabled, onClick, changed, defaults).invoke(c, 0)
        }
    }

    /** [labelItem] led by [icon], tinted as [appearance] says. */
    @JvmStatic
    fun iconLabelItem(
        title: String, modifier: Modifier, style: TextStyle, icon: Painter, color: Long, enabled: Boolean,
        appearance: ItemAppearance, onClick: () -> Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(0)
        Row(modifier.clickable(enabled) { onClick() }) {
            Icon(icon, null, tint = appearance.iconTint)
            Text(title, color = Color(color), style = style)
        }
        composer.endRestartGroup().updateScope { c, _ ->
            ExtendedContentScreenLambda(title, modifier, style, icon, color, enabled, appearance, onClick, changed).invoke(c, 0)
        }
    }

    /** [content] in a box placed at [alignment] of the [scope]'s box. */
    @JvmStatic
    fun alignedBox(scope: BoxScope, alignment: Alignment, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        with(scope) { Box(Modifier.align(alignment)) { content(composer, 0) } }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(scope, alignment, content, changed, 7).invoke(c, 0) }
    }
}
