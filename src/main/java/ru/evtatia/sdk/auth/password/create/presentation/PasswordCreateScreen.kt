package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import button.PrimaryButton
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.auth.R
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** The new password of the registration, typed twice; the action sets it. */
@Composable
fun PasswordCreateScreen(viewModel: RuntimeViewModel, notices: Notices, router: AuthRouter) {
    val state = viewModel.state.collectAsState().value?.let { ScreenStateMapper(17)(it) } as? PasswordCreateViewState
        ?: PasswordCreateViewState(null, null, false)
    NoticeScaffold(notices, router::back) {
        Text(stringResource(R.string.auth_password_create_title))
        TextField(
            state.password.orEmpty(), { viewModel.dispatch(ru.evtatia.sdk.auth.password.create.d_2(it)) }, enabled = !state.isProgress,
            label = { Text(stringResource(R.string.loginpassword_label)) }, visualTransformation = PasswordVisualTransformation(),
        )
        TextField(
            state.passwordRepeat.orEmpty(), { viewModel.dispatch(ru.evtatia.sdk.auth.password.create.j_2(it)) }, enabled = !state.isProgress,
            label = { Text(stringResource(R.string.auth_password_repeat_label)) }, visualTransformation = PasswordVisualTransformation(),
        )
        PrimaryButton(stringResource(R.string.btn_continue), progress = state.isProgress) { viewModel.dispatch(ru.evtatia.sdk.auth.password.create.p_2) }
    }
}

/** The screen as compiled code calls it: the same, its group restarting through [SuccessScreenLambda]. */
object PasswordCreateScreen {
    @JvmStatic
    fun show(
        viewModel: RuntimeViewModel, route: AuthRoute.PasswordCreate, resultData: ResultData, remoteConfig: RemoteConfig?,
        productType: Config.ProductType?, authUtils: AuthUtils, router: AuthRouter, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1586493470)
        PasswordCreateScreen(viewModel, emptyFlow(), router)
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(viewModel, route, resultData, remoteConfig, productType, authUtils, router, changed, 4).invoke(c, 0)
        }
    }
}
