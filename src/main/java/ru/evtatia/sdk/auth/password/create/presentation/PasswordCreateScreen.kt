/*
 * Draws the password-create form over the view model's state. The state is mapped into a
 * PasswordCreateViewState, or a blank one, and handed with a remembered show-password flag to
 * p_2.c, whose edits and continue tap go to the view model's dispatch. The show wrapper opens a
 * restart group, draws the same screen and registers a SuccessScreenLambda as the redraw for that
 * group.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.AuthUtils
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** The new password of the registration, typed twice; the action sets it. */
@Composable
fun PasswordCreateScreen(viewModel: RuntimeViewModel, notices: Notices, router: AuthRouter) {
    // Until the view model publishes a state, or when mapper 17 yields another type, the form
    // shows empty fields with no progress.
    val state = viewModel.state.collectAsState().value?.let { ScreenStateMapper(17)(it) } as? PasswordCreateViewState
        ?: PasswordCreateViewState(null, null, false)
    // Remembered across recompositions and starting false, so both fields start masked.
    val shown = remember { mutableStateOf(false) }
    NoticeScaffold(notices, router::back) { p_2.c(state, shown, viewModel::dispatch, currentComposer, 0) }
}

/** The screen as compiled code calls it: the same, its group restarting through [SuccessScreenLambda]. */
object PasswordCreateScreen {
    @JvmStatic
    fun show(
        viewModel: RuntimeViewModel, route: AuthRoute.PasswordCreate, resultData: ResultData, remoteConfig: RemoteConfig?,
        productType: Config.ProductType?, authUtils: AuthUtils, router: AuthRouter, composer: Composer, changed: Int,
    ) {
        // This key opens the group that endRestartGroup closes below; the two must stay paired.
        composer.startRestartGroup(-1586493470)
        // The notices passed here are an empty flow, so no notice reaches the scaffold through
        // this path.
        PasswordCreateScreen(viewModel, emptyFlow(), router)
        // The scope registers SuccessScreenLambda, variant 4, with every argument of this call as
        // the redraw for this group.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(viewModel, route, resultData, remoteConfig, productType, authUtils, router, changed, 4).invoke(c, 0)
        }
    }
}
