/*
 * Draws the email entry screen as a scaffold with a back top bar, a snackbar host for notices, a
 * two-line header and the email field. The header takes its texts either from the remote config or
 * from local string resources, depending on a flag passed in by the caller. Notices from the
 * stream go to a controller that shows them in the snackbar host. The typed text is held in state
 * owned by the screen and passed to the field along with the change callback.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import notice.Notice
import notice.Notices
import effect.CollectNotices

import insets.screenContainer

import theme.LocalColors as LocalPalette

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.Config.EmailFillingReason
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import snackbar.NoticeSnackbar as NoticeSnackbarHost

import theme.AuthTheme.colors
import theme.AuthTheme.dimens
import theme.rememberNoticeState as rememberNoticeController
import theme.AuthTheme.typography

@Composable
internal fun EmailEnterHeader(config: Config, remoteConfig: RemoteConfig?, withRemoteTexts: Boolean) {
    // Remote texts replace both lines. A null remoteConfig or a missing field gives an empty Text;
    // it does not fall back to the local strings.
    if (withRemoteTexts) {
        Text(
            text = remoteConfig?.emailEnterScreenTitle.orEmpty(),
            modifier = Modifier.padding(
                horizontal = dimens.x2
            ),
            style = typography.headline
        )
        Text(
            text = remoteConfig?.emailEnterScreenSubtitle.orEmpty(),
            modifier = Modifier.padding(
                start = dimens.x2,
                top = dimens.x1,
                end = dimens.x2
            ),
            style = typography.subhead,
            color = colors.text.secondary
        )
    } else {
        Text(
            text = stringResource(R.string.auth_email_to_receive_confirmation),
            modifier = Modifier.padding(
                horizontal = dimens.x2
            ),
            style = typography.headline
        )
        Text(
            text = when (config.emailFillingReason) {
                EmailFillingReason.AFTER_PASSWORD_FAILURE -> stringResource(R.string.auth_email_to_a_change_password)
                EmailFillingReason.AFTER_OAUTH_FAILURE -> stringResource(R.string.auth_email_recommendations_after_oauth_failure)
                null -> stringResource(R.string.auth_email_recommendations_financial)
            },
            modifier = Modifier.padding(
                start = dimens.x2,
                top = dimens.x1,
                end = dimens.x2
            ),
            style = typography.subhead,
            color = colors.text.secondary
        )
    }
}

@Composable
fun EmailEnterScreen(
    state: EmailEnterContent,
    notices: Notices,
    config: Config,
    remoteConfig: RemoteConfig?,
    withRemoteTexts: Boolean,
    email: String?,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeController = rememberNoticeController(snackbarHostState)
    // Keyed on the controller, so the handler lambda is rebuilt only when a different controller
    // is remembered.
    val effectHandler: suspend (Notice) -> Unit = remember(noticeController) {
        { notice -> noticeController.show(notice) }
    }

    CollectNotices(notices, effectHandler)

    // Seeded once from email, with null becoming an empty string. Because remember has no key, a
    // later email argument does not replace what the user has typed.
    val message = remember {
       mutableStateOf(email ?: "")
    }

    Scaffold(
        modifier = Modifier.screenContainer(),
        topBar = { AcceptTermsTopBar(onBack) },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, noticeController) },
        backgroundColor = LocalPalette.current.background.primary,
    ) {
        // The layout draws the header; its field shares the message state, so edits last across
        // recompositions of this screen.
        EmailEnterContentLayout(it, state, onActionClick, onEmailChanged, message, config, remoteConfig, withRemoteTexts)
    }
}
