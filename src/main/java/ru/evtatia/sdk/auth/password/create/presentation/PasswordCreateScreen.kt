/*
 * Draws the password-create screen from the view model's state and sends each edit and the button
 * tap back through dispatch. The fields show only what the state holds, so typed text appears once
 * the state comes back with it.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** The new password of the registration, typed twice; the action sets it. */
@Composable
fun PasswordCreateScreen(viewModel: RuntimeViewModel, notices: Notices, router: AuthRouter) {
    // If there is no state yet, or the mapper returns something other than this screen's view
    // state, the screen shows empty fields with no progress.
    val state = viewModel.state.collectAsState().value?.let { ScreenStateMapper(17)(it) } as? PasswordCreateViewState
        ?: PasswordCreateViewState(null, null, false)
    NoticeScaffold(notices, router::back) {
        Text(stringResource(R.string.auth_password_create_title))
        // While the password is being sent, both fields are disabled and the button shows
        // progress, so no edit reaches the view model during the request.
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
