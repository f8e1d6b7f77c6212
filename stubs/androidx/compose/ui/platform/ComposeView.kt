// Stand-in for Compose UI's ComposeView (an AAR): a view whose content is composed on the Compose
// stand-in's composer when it is set; [composer] holds what it shows.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val composer = Composer(context)

    fun setContent(content: @Composable () -> Unit) {
        composer.render(content)
    }
}
