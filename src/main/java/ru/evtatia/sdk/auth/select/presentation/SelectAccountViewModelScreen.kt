/*
 * Shows the select-account screen over a view model and routes its effects. A launched effect
 * reads the view model's effects: a chosen account goes with its process to the router cast to
 * AccountRouter, so any other router throws there, and a failure emits a notice with the default
 * error text. The screen is drawn with the route's accounts and a progress flag that is true only
 * while the state equals SelectAccountProgress. Pressing an account dispatches an action built
 * from its uid and the route's process id, expiry and process type. The restart scope then
 * recomposes the screen with the same arguments.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.ScreenContentLambda
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.account.AccountRouter
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.AccountSelected
import ru.evtatia.sdk.auth.select.SelectAccountFailed
import ru.evtatia.sdk.auth.select.SelectAccountProgress
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/** The select-account screen over its view model, in its compiled (Java-callable) form. */
object SelectAccountScreenKt {
    /** The accounts of [route]; a chosen one goes to the [router] (an [AccountRouter]) with the process's next step, a refused one shows the default error. */
    @JvmStatic
    fun SelectAccountScreen(viewModel: RuntimeViewModel, route: AuthRoute.SelectAccount, config: Config, authUtils: AuthUtils, router: AuthRouter, composer: Composer, changed: Int) {
        val context = LocalContext.current
        // remember keeps one notices flow across recompositions, and its 8-slot buffer lets emit
        // return without waiting on the collector until 8 notices are pending.
        val notices = remember { MutableSharedFlow<Notice>(extraBufferCapacity = 8) }
        LaunchedEffect(viewModel) {
            for (effect in viewModel.effects) when (effect) {
                is AccountSelected -> (router as AccountRouter).accountSelected(effect.account, effect.process)
                is SelectAccountFailed -> notices.emit(Notice(context.getString(R.string.auth_default_error)))
            }
        }
        val progress = viewModel.state.collectAsState().value == SelectAccountProgress
        SelectAccountScreen(
            SelectAccountState(route.accounts, progress), notices, route.processType, config.productType, config.remoteConfig,
            route.accounts, false, false, router::back, {},
        ) { account -> viewModel.dispatch(ru.evtatia.sdk.auth.select.g_2(account.uid, route.processId, route.expireAt, route.processType)) }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(viewModel, route, config, authUtils, router, changed, 10).invoke(c, 0) }
    }
}

typealias f_2 = SelectAccountScreenKt
