/*
 * Wires the password store to the screen. Store effects run through a PasswordEnterEffectHandler,
 * and store errors become a default error notice. Store states drive PasswordEnterScaffold, whose
 * callbacks are sent back as actions. A saveable flag, set by the handler, shows a dialog whose
 * confirm sends ConfirmDialog and whose dismiss clears the flag. Init is sent once the screen
 * composes.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import dialog.PasswordEnterDialog
import flows.CollectEffects
import flows.collectState
import kotlinx.coroutines.flow.MutableSharedFlow
import messages.errorNotice
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import store.StoreViewModel

@Composable
fun PasswordEnterScreen(
    viewModel: StoreViewModel<PasswordEnterState, PasswordEnterAction, PasswordEnterEffect>,
    enter: AuthRoute.PasswordEnter,
    config: Config,
    forceLogin: Boolean,
    failureMapper: AuthUtils,
    router: AuthRouter,
) {
    val context = LocalContext.current
    // A plain shared flow with no replay or buffer: notices emitted while nothing collects are
    // lost.
    val effectCollector = remember { MutableSharedFlow<Notice>() }
    // Saveable, so an open dialog stays open across activity recreation.
    val finishedFlag = rememberSaveable { mutableStateOf(false) }

    // Keyed on every dependency, so the handler is rebuilt rather than keeping a stale context or
    // router.
    val effectHandler = remember(effectCollector, failureMapper, finishedFlag, context, config, router, enter) {
        PasswordEnterEffectHandler(effectCollector, failureMapper, context, config, router, enter, finishedFlag)
    }
    CollectEffects(viewModel.effects) { effect -> effectHandler(effect) }
    CollectEffects(viewModel.errors) {
        effectCollector.emit(errorNotice(context.getString(R.string.auth_default_error)))
    }

    // This initial state is shown until the store emits; the mapping lambda passes each state
    // through unchanged.
    val state = collectState(viewModel.states, PasswordEnterState(true, "", null)) { it }.value

    PasswordEnterScaffold(
        state = state,
        messages = effectCollector,
        remoteConfig = config.remoteConfig,
        forceLogin = forceLogin,
        processType = enter.processType,
        productType = config.productType,
        account = enter.account,
        showServices = config.showServices,
        failureMapper = failureMapper,
        onBack = router::back,
        onForgotPasswordClick = { viewModel.handleAction(PasswordEnterAction.ForgotPassword) },
        onPasswordChange = { viewModel.handleAction(PasswordEnterAction.PasswordChanged(it)) },
        onContinue = { viewModel.handleAction(PasswordEnterAction.Continue(it)) },
    )

    if (finishedFlag.value) {
        PasswordEnterDialog(
            failureMapper,
            enter.processType,
            { viewModel.handleAction(PasswordEnterAction.ConfirmDialog) },
            { finishedFlag.value = false },
        )
    }

    // The Unit key means Init is sent once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(PasswordEnterAction.Init)
    }
}
