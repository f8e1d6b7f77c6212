package D4

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.router.account.AccountRouter
import viewmodel.RuntimeViewModel

/** The OAuth failure screen and the design system's button, in their compiled form. */
object f_2 {
    /** Signing in through the social service failed; the user goes back to sign in another way. */
    /** The design system's button as compiled: [progress] shows it busy; bits 4 and 8 of [defaults] leave [progress] and [secondary] false. */
    @JvmStatic
    fun d(
        text: String, modifier: Modifier, progress: Boolean, secondary: Boolean, onClick: Function0<*>?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        val click = { onClick?.invoke(); Unit }
        if ((defaults and 8) == 0 && secondary) FlatButton(text, modifier, onClick = click)
        else PrimaryButton(text, modifier, progress = (defaults and 4) == 0 && progress, onClick = click)
    }

    @JvmStatic
    fun k(viewModel: RuntimeViewModel, router: AccountRouter, composer: Composer, changed: Int) {
        Scaffold(topBar = { AcceptTermsTopBar(router::back) }) {
            Text(stringResource(R.string.auth_oauth_failure_title))
            PrimaryButton(stringResource(R.string.auth_back)) { router.back() }
        }
    }
}
