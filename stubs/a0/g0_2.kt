// Stand-in for a Compose text composable under its obfuscated name (g0_2.a: text, modifier,
// colours and sizes as longs, overflow, wrap, lines, style): it records the text it shows.
package a0

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object g0_2 {
    @JvmStatic fun a(
        text: String?, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, composer: Composer, changed: Int,
    ) = Text(text.orEmpty(), modifier, style = style)
}
