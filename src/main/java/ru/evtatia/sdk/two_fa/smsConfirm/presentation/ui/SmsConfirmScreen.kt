/*
 * Draws the SMS code step from a RuntimeViewModel's state and sends user input back as actions. A
 * LaunchedEffect forwards each view model effect to onEffect. The shown code, the field's enabled
 * flag, the error text and the resend button are all taken from the current state. Help appears
 * only when the config allows it.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import app.ui.B_2
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import viewmodel.RuntimeViewModel

/** The 2FA SMS code screen as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
internal object SmsConfirmScreen {
    /** The SMS code of the view model's state and its failure; the view model's effects go to [onEffect]. */
    @JvmStatic
    fun show(
        config: Config, interactor: SmsConfirmInteractor, screenState: B_2, viewModel: RuntimeViewModel, onBack: () -> Any?,
        onHelp: () -> Any?, onEffect: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        // Pairs with endRestartGroup below.
        composer.startRestartGroup(1797557036)
        // Keyed on the view model, so the loop restarts only for a new view model and stops when
        // this leaves the composition.
        LaunchedEffect(viewModel) { for (effect in viewModel.effects) onEffect(effect) }
        // Each new state recomposes the screen.
        val state = viewModel.state.collectAsState().value
        Text(stringResource(R.string.evtatia_two_fa_sms_confirm_title))
        // In Confirm the typed code stays visible while the field is disabled; states other than
        // these three show an empty field.
        val code = when (state) {
            is SmsConfirm.State.Content -> state.code
            is SmsConfirm.State.Confirm -> state.code
            is SmsConfirm.State.Error -> state.code
            else -> ""
        }
        // The field always shows the state's code, so typing changes it only once CodeChanged
        // updates the state. It is editable only in Content or Error.
        TextField(
            code, { viewModel.dispatch(SmsConfirm.Action.CodeChanged(it)) }, enabled = state is SmsConfirm.State.Content || state is SmsConfirm.State.Error,
            label = { Text(stringResource(R.string.evtatia_two_fa_code_label)) },
        )
        (state as? SmsConfirm.State.Error)?.let { Text(it.failure.message.orEmpty()) }
        (state as? SmsConfirm.State.InitialError)?.let { FlatButton(stringResource(R.string.evtatia_two_fa_resend)) { viewModel.dispatch(SmsConfirm.Action.RestartSession) } }
        // Shows progress during Confirm. The button is not disabled by state; each press
        // dispatches ConfirmCode with the shown code.
        PrimaryButton(stringResource(R.string.evtatia_two_fa_next), progress = state is SmsConfirm.State.Confirm) {
            viewModel.dispatch(SmsConfirm.Action.ConfirmCode(code))
        }
        // The help button shows only when the config's confirmationHelpActionVisible is set.
        if (config.confirmationHelpActionVisible) FlatButton(stringResource(R.string.evtatia_two_fa_help)) { onHelp() }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        // On recomposition this group is re-entered through SuccessScreenLambda with the same
        // arguments.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(config, interactor, screenState, viewModel, onBack, onHelp, onEffect, changed).invoke(c, 0)
        }
    }
}
