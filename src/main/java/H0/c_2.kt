package H0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.PrimaryButton
import qrauth.QrAuthScreens
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoConfirm
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoProgress
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoPresenter
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import sections.SectionState
import viewmodel.RuntimeViewModel

/** The QR sign-in info and OAuth "account not found" screens over their view models, in their compiled form. */
object c_2 {
    /** The QR sign-in of [config]: confirming sends its code; the answer's route goes to [onResult]; cancel, back and close go back. */
    @JvmStatic
    fun l(
        viewModel: RuntimeViewModel, route: QrAuthRoute.AuthInfo, config: Config, authUtils: AuthUtils,
        onResult: (Any?) -> Any?, onBack: () -> Any?, composer: Composer, changed: Int,
    ) {
        val qrAuthConfig = config.qrAuthConfig!!
        LaunchedEffect(viewModel) { for (effect in viewModel.effects) if (effect is QrAuthRoute) onResult(effect) }
        val presenter = QrAuthInfoPresenter(viewModel.state.collectAsState().value == QrInfoProgress)
        QrAuthScreens.show(
            presenter, SectionState(), qrAuthConfig, { viewModel.dispatch(QrInfoConfirm(qrAuthConfig.code)) }, onBack, onBack, onBack, composer, changed,
        )
    }

    /** The social account has no account here: the user goes back to sign in another way. */
    @JvmStatic
    fun o(viewModel: RuntimeViewModel, route: AuthRoute.OauthNotFound, remoteConfig: RemoteConfig?, authUtils: AuthUtils, router: AuthRouter, composer: Composer, changed: Int) {
        Scaffold(topBar = { AcceptTermsTopBar(router::back) }) {
            Text(stringResource(R.string.auth_oauth_not_found_title))
            Text(stringResource(R.string.auth_oauth_not_found_description))
            PrimaryButton(stringResource(R.string.auth_back)) { router.back() }
        }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(viewModel, route, remoteConfig, authUtils, router, changed, 9).invoke(c, 0) }
    }
}
