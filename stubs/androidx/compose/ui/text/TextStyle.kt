// Stand-in for Compose ui-text: a text style and an annotated string as plain values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit? = null,
    val textAlign: TextAlign? = null,
)

class AnnotatedString(val text: String) {
    override fun toString() = text
}
