/*
 * Lays out the password-enter screen. Notices from messages are collected and shown in a snackbar,
 * and the content gets the state, a holder for the typed password and the callbacks. The typed
 * password lives in local Compose state instead of being read from the state on each
 * recomposition.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import effect.CollectNotices
import insets.screenContainer
import notice.Notices
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.utils.AuthUtils
import theme.AuthTheme
import theme.rememberNoticeState

/**
 * The password-enter screen: a back bar, the notices of [messages] in a snackbar, and the content.
 * The typed password is held here, seeded once from the state's password.
 */
@Composable
internal fun PasswordEnterScaffold(
    state: PasswordEnterState,
    messages: Notices,
    remoteConfig: RemoteConfig?,
    forceLogin: Boolean,
    processType: ProcessType,
    productType: Config.ProductType?,
    account: Account?,
    showServices: Boolean,
    failureMapper: AuthUtils,
    onBack: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onContinue: (String) -> Unit,
) {
    // The snackbar host and notice state are remembered, so they survive recompositions, and
    // CollectNotices passes each notice to noticeState.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    CollectNotices(messages) { noticeState.show(it) }
    // remember runs its initializer only on the first composition, so a later state with a
    // different password does not overwrite what the user typed.
    val passwordState = remember { mutableStateOf(state.password.orEmpty()) }
    Scaffold(
        modifier = Modifier.screenContainer(),
        topBar = { AcceptTermsTopBar(onBack) },
        snackbarHost = { PasswordEnterSnackbarContent(snackbarHostState, noticeState) },
        backgroundColor = AuthTheme.colors.background.primary,
    ) {
        PasswordEnterContent(
            it, state, processType, productType, remoteConfig, forceLogin, showServices, account, passwordState,
            failureMapper, onPasswordChange, onContinue, onForgotPasswordClick
        )
    }
}
