package B5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import text.LinkedText

/** The design system's text with links, in its compiled form. */
object d_2 {
    /** [text] in [style]; a link opens through [onUrlClick] when given. */
    @JvmStatic
    fun v(
        modifier: Modifier, text: String, style: TextStyle, onUrlClick: Function1<String, *>?, maxLines: Int, onTextLayout: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = LinkedText(modifier, text, style) { onUrlClick?.invoke(it) }
}
