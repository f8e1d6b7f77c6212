/*
 * Draws the finishing-success screen from the view model's state and turns its single button's
 * press into an action. The text, the button label and the dispatched action all switch on whether
 * the state is a failed finishing.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessState
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import viewmodel.RuntimeViewModel

/** The finished sign-in: its action hands the result back; a failed finishing is tried again. */
@Composable
fun AuthFinishingSuccessScreen(viewModel: RuntimeViewModel, router: AuthRouter) {
    val state = viewModel.state.collectAsState().value
    // Only o_2 counts as failed; n_2 and p_2 show the success text.
    val failed = state is ru.evtatia.sdk.auth.finishing.success.o_2
    Scaffold(topBar = { AcceptTermsTopBar(router::back) }) {
        Text(stringResource(if (failed) R.string.auth_operation_failed else R.string.auth_finishing_success_title))
        // Progress shows only in the first state, so after a failure the retry button can be
        // pressed.
        PrimaryButton(stringResource(if (failed) R.string.auth_retry else R.string.btn_continue), progress = state == FinishingSuccessState) {
            // A failed screen dispatches c_2 to try again; any other state dispatches d_2.
            viewModel.dispatch(if (failed) ru.evtatia.sdk.auth.finishing.success.c_2 else ru.evtatia.sdk.auth.finishing.success.d_2)
        }
    }
}
