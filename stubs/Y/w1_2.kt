// Stand-in for Compose Material's Text under its obfuscated name (w1_2.b), as compiled code calls
// it: colours as packed longs, the default bits in [defaults] (4: no colour given).
package Y

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object w1_2 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(
        text, modifier ?: Modifier, if ((defaults and 4) != 0) Color.Unspecified else Color(color),
        maxLines = if ((defaults and 512) != 0) Int.MAX_VALUE else maxLines, style = style,
    )
}
