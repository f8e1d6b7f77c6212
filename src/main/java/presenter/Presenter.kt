package presenter

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.PrimaryButton
import notice.Notices
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.acceptTerms.presentation.f_2

/** The accept-terms content as compiled code calls it; its group restarts through [ScreenContentLambda] (case 2). */
object Presenter {
    /** The remote config's terms over [state] and the [notices]; the action calls [onAccept], the back arrow [onBack]. */
    @JvmStatic
    fun present(state: f_2, notices: Notices, config: Config, onAccept: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) {
        val remoteConfig = config.remoteConfig
        NoticeScaffold(notices, { onBack() }) {
            Text(remoteConfig?.acceptTermsScreenTitle ?: stringResource(R.string.auth_accept_terms_title))
            remoteConfig?.acceptTermsScreenDescription?.let { Text(it) }
            PrimaryButton(remoteConfig?.acceptTermsScreenActionText ?: stringResource(R.string.auth_accept_terms_action), progress = state.a) { onAccept() }
        }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(state, notices, config, onAccept, onBack, changed, 2).invoke(c, 0) }
    }
}
