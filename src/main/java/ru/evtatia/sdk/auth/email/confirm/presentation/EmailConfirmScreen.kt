package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** The code sent to the registration's email: the view model checks it once [CODE_LENGTH] digits are typed. */
@Composable
fun EmailConfirmScreen(viewModel: RuntimeViewModel, notices: Notices, router: AuthRouter) {
    val state = viewModel.state.collectAsState().value as? EmailConfirmState ?: EmailConfirmState()
    NoticeScaffold(notices, router::back) {
        Text(stringResource(R.string.auth_email_confirm_title))
        TextField(state.code, { viewModel.dispatch(CodeChanged(it, CODE_LENGTH)) }, enabled = !state.isProgress, label = { Text(stringResource(R.string.auth_code_label)) })
    }
}

/** The length of the codes the sign-in server sends by email. */
private const val CODE_LENGTH = 4
