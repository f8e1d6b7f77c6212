package text

import android.text.Html
import android.text.style.URLSpan
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Shows [text], an HTML fragment, as plain text; a click on it opens its (first) link through [onUrlClick]. */
@Composable
fun LinkedText(modifier: Modifier, text: String, style: TextStyle, onUrlClick: (String) -> Unit = {}) {
    val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    val url = spanned.getSpans(0, spanned.length, URLSpan::class.java).firstOrNull()?.url
    Text(spanned.toString(), if (url == null) modifier else modifier.clickable { onUrlClick(url) }, style = style)
}
