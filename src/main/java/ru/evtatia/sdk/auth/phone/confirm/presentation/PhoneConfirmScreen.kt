/*
 * Draws the SMS-code screen inside a NoticeScaffold whose back action is the router's: a code
 * field, an invalid-code line and a resend button, all read from the view model's state. Each edit
 * is dispatched as ConfirmPhoneInput carrying the route's code length, process type, process id
 * and expiry, and a resend tap dispatches CodeRequest. The show wrapper opens a restart group,
 * draws the same screen with an empty notice flow and registers SuccessScreenLambda, variant 5, as
 * its redraw.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import button.FlatButton
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.auth.R
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.phone.confirm.CodeRequest
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneInput
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** The SMS code of the [route]'s process; a new code can be asked for once the state allows it. */
@Composable
fun PhoneConfirmScreen(viewModel: RuntimeViewModel, route: AuthRoute.PhoneConfirm, notices: Notices, router: AuthRouter) {
    val state = viewModel.state.collectAsState().value
    // The typed code is field a of a PhoneConfirmState or of a v_2 state; a null state or any
    // other type gives an empty string.
    val code = (state as? PhoneConfirmState)?.a ?: (state as? ru.evtatia.sdk.auth.phone.confirm.v_2)?.a.orEmpty()
    NoticeScaffold(notices, router::back) {
        Text(stringResource(R.string.auth_phone_confirm_title))
        // The field is disabled only while the state is v_2; any other state, null included,
        // leaves it editable.
        TextField(
            code,
            { viewModel.dispatch(ConfirmPhoneInput(it, route.secretLength, route.processType, route.processId, route.expireAt)) },
            enabled = state !is ru.evtatia.sdk.auth.phone.confirm.v_2,
            label = { Text(stringResource(R.string.auth_code_label)) },
        )
        (state as? PhoneConfirmState)?.c?.let { Text(stringResource(R.string.auth_code_invalid)) }
        // Resend is enabled only when a PhoneConfirmState's b is true; a null state or another
        // type keeps it disabled.
        FlatButton(stringResource(R.string.auth_code_resend), enabled = (state as? PhoneConfirmState)?.b == true) { viewModel.dispatch(CodeRequest) }
    }
}

/** The screen as compiled code calls it: the same, its group restarting through [SuccessScreenLambda]. */
object PhoneConfirmScreen {
    @JvmStatic
    fun show(
        viewModel: RuntimeViewModel, route: AuthRoute.PhoneConfirm, resultData: ResultData, productType: Config.ProductType?,
        authUtils: AuthUtils, router: AuthRouter, onBack: () -> Any?, composer: Composer, changed: Int,
    ) {
        // This key opens the group that endRestartGroup closes below; the two must stay paired.
        composer.startRestartGroup(1093409766)
        PhoneConfirmScreen(viewModel, route, emptyFlow(), router)
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(viewModel, route, resultData, productType, authUtils, router, onBack, changed, 5).invoke(c, 0)
        }
    }
}
