/*
 * Composes the email-entry screen around its view model. Effects go to an
 * EmailEnterEffectsCollector, and error messages and notifications are shown as notices. Mapped UI
 * state drives the content. An expired-process dialog and a wait-confirm bottom sheet are driven
 * by two mutable states that the collector writes. A launcher started by the collector sends the
 * two-fa result back to the view model. The Start action is sent once the screen enters
 * composition.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import common.EmailEnterAnalyticsLogger
import confirm.WaitConfirmBottomSheet
import dialogs.ProcessExpiredDialog
import flows.CollectEffects
import flows.collectState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams
import sheet.rememberBottomSheetState
import viewmodel.EmailEnterViewModel

@Composable
fun EmailEnterScreen(
    viewModel: EmailEnterViewModel,
    enterRoute: AuthRoute.EmailEnter,
    config: Config,
    remoteConfig: RemoteConfig,
    resourceMapper: AuthUtils,
    router: AuthRouter,
) {
    val context = LocalContext.current
    val notifications = remember { MutableSharedFlow<String>() }
    val coroutineScope = rememberCoroutineScope()
    val waitConfirm = remember { mutableStateOf<WaitConfirmParams?>(null) }
    val sheetState = rememberBottomSheetState()
    // rememberSaveable keeps the expired flag across activity recreation, so the dialog comes
    // back. waitConfirm uses plain remember, so the sheet is lost on recreation.
    val processExpired = rememberSaveable { mutableStateOf(false) }
    val analytics = EmailEnterAnalyticsLogger(viewModel, enterRoute)
    // RESULT_OK reports the confirmed two-fa step for the route's process type. Any other result
    // code, such as a cancel, makes the router go back.
    val twoFaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(EmailEnterAction.TwoFaConfirmed(enterRoute.processType))
        } else {
            router.back()
        }
    }
    // The collector is rebuilt when any listed key changes, so it never holds a stale launcher,
    // context or router.
    val effectsCollector = remember(
        processExpired, notifications, resourceMapper, router, enterRoute, analytics, twoFaLauncher, context, config
    ) {
        EmailEnterEffectsCollector(
            notifications,
            resourceMapper,
            router,
            enterRoute,
            processExpired,
            waitConfirm,
            analytics,
            twoFaLauncher,
            context,
            config
        )
    }
    CollectEffects(viewModel.effects, effectsCollector::invoke)
    // A null error message is emitted as an empty string, so a notice still appears.
    CollectEffects(viewModel.errors) { notifications.emit(it.message.orEmpty()) }
    // EmailEnterUiState(false) is shown until the first state arrives and is mapped through
    // resourceMapper.
    val uiState = collectState(viewModel.states, EmailEnterUiState(false)) {
        mapToUiState(it, resourceMapper)
    }.value
    val webBankir = config.productType == Config.ProductType.WEBBANKIR
    val initialEmail = enterRoute.prefilledEmail ?: config.prefilledData?.email
    EmailEnterScreen(
        uiState,
        remember(notifications) { notifications.map(::Notice) },
        config,
        remoteConfig,
        webBankir,
        initialEmail,
        { viewModel.handleAction(EmailEnterAction.EmailChanged(it)) },
        router::back,
        { viewModel.handleAction(EmailEnterAction.Submit(enterRoute.processType)) }
    )
    // Dismissing only clears the flag. Restart is sent to the view model without clearing it here.
    if (processExpired.value) {
        ProcessExpiredDialog(
            resourceMapper,
            enterRoute.processType,
            { viewModel.handleAction(EmailEnterAction.Restart) },
            { processExpired.value = false }
        )
    }
    waitConfirm.value?.let { params ->
        WaitConfirmBottomSheet(params, sheetState) {
            // The params are cleared only after the hide animation's job completes, so the sheet
            // stays composed while it animates out.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { waitConfirm.value = null }
        }
    }
    // The constant key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.handleAction(EmailEnterAction.Start(enterRoute.processType))
    }
}
