package oauth

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** The OAuth screens in their compiled (Java-callable) form; each group restarts through [DelegatingComposableLambda]. */
object OauthScreens {
    /** Signing in through [provider] failed: [onRetry] tries again, [onClose] leaves (case 18). */
    @JvmStatic
    fun providerScreen(provider: OauthServiceProvider, onClose: () -> Any?, onRetry: () -> Any?, composer: Composer, changed: Int) {
        Text(stringResource(R.string.auth_oauth_failure_title))
        Text(provider.name)
        PrimaryButton(stringResource(R.string.auth_retry)) { onRetry() }
        FlatButton(stringResource(R.string.screen_close)) { onClose() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(provider, onClose, onRetry, changed, 18).invoke(c, 0) }
    }
}
