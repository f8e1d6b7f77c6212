package D4

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.router.account.AccountRouter
import viewmodel.RuntimeViewModel

/** The OAuth failure screen, in its compiled form. */
object f_2 {
    /** Signing in through the social service failed; the user goes back to sign in another way. */
    @JvmStatic
    fun k(viewModel: RuntimeViewModel, router: AccountRouter, composer: Composer, changed: Int) {
        Scaffold(topBar = { AcceptTermsTopBar(router::back) }) {
            Text(stringResource(R.string.auth_oauth_failure_title))
            PrimaryButton(stringResource(R.string.auth_back)) { router.back() }
        }
    }
}
