// Stand-in for Compose Material's Scaffold under its obfuscated name (G0_2.a), as compiled code calls
// it: the bars are composable lambda objects taking (composer, changed), the snackbar host also the
// host state, the content also the padding; colours packed.
package Y

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object G0_2 {
    @JvmStatic fun a(
        modifier: Modifier?, scaffoldState: Any?, topBar: ComposableLambdaImpl?, bottomBar: Any?, snackbarHost: ComposableLambdaImpl?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean, drawerContent: Any?,
        drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long, contentColor: Long,
        content: ComposableLambdaImpl, composer: Composer, changed: Int, defaults: Int,
    ) = Scaffold(
        modifier ?: Modifier,
        topBar = { topBar?.invoke(composer, 0) },
        snackbarHost = { snackbarHost?.invoke(it, composer, 0) },
        backgroundColor = Color(backgroundColor),
    ) { content.invoke(it, composer, 0) }
}
