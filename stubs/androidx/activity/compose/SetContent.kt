// Stand-in for AndroidX activity-compose's ComponentActivity.setContent (an AAR): the activity's
// content view becomes a ComposeView composing [content].
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val view = ComposeView(this)
    setContentView(view)
    view.setContent(content)
}
