/*
 * Draws the accept-terms screen: a title, an optional description and one action button, with
 * texts from the remote config where given and string resources otherwise. Pressing the button
 * sends an AcceptEvent for the route's process, and the button shows progress while the view
 * model's state is AcceptTermsProgress.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.PrimaryButton
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.AcceptEvent
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsProgress
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/**
 * The terms of an enrollment (ScreenContentLambda's `ResourceIcons.renderIconList`): the remote
 * config's title, description and action text; the action accepts them for the route's process.
 * Its group restarts through ScreenContentLambda (case 1).
 */
@Composable
fun AcceptTermsScreen(viewModel: RuntimeViewModel, route: AuthRoute.AcceptTerms, config: Config, authUtils: AuthUtils, router: AuthRouter) {
    // The state is read again on each recomposition and only checked against AcceptTermsProgress.
    val state = viewModel.state.collectAsState().value
    val remoteConfig = config.remoteConfig
    Scaffold(topBar = { AcceptTermsTopBar(router::back) }) {
        Text(remoteConfig?.acceptTermsScreenTitle ?: stringResource(R.string.auth_accept_terms_title))
        // The description has no fallback text: with no remote config or no description, nothing
        // is drawn.
        remoteConfig?.acceptTermsScreenDescription?.let { Text(it) }
        PrimaryButton(
            remoteConfig?.acceptTermsScreenActionText ?: stringResource(R.string.auth_accept_terms_action),
            progress = state == AcceptTermsProgress,
        ) { viewModel.handleAction(AcceptEvent(route.processId)) }
    }
    // Registers how this group recomposes: ScreenContentLambda is invoked with the same arguments.
    currentComposer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(viewModel, route, config, authUtils, router, 0, 1).invoke(c, 0) }
}
