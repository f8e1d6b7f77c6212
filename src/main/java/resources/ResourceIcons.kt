package resources

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** An auth route screen R8 hosted here, as compiled code calls it; its group restarts through [ScreenContentLambda] (case 5). */
object ResourceIcons {
    /** The route's three texts; the back arrow goes back through the [router]. */
    @JvmStatic
    fun renderIconRow(viewModel: RuntimeViewModel, title: String, text: String, caption: String, router: AuthRouter, composer: Composer, changed: Int) {
        NoticeScaffold(emptyFlow(), router::back) {
            Text(title)
            Text(text)
            Text(caption)
        }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(viewModel, title, text, caption, router, changed, 5).invoke(c, 0) }
    }
}
