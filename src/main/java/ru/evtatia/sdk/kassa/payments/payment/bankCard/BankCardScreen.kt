/*
 * Renders the card form from BankCardViewModel's state flow and sends each edit and the pay tap
 * back to it. Error marks appear only after pay() checks the fields. Editing a field clears its
 * own mark, and every input is disabled while a token request runs.
 */
package ru.evtatia.sdk.kassa.payments.payment.bankCard

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.mapper.TextInput

/** The card form: number and expiry (a new card only), CSC, a failure, and the pay button. */
@Composable
fun BankCardScreen(viewModel: BankCardViewModel, newCard: Boolean) {
    // Each new BankCardState emitted by the view model recomposes the whole form.
    val state = viewModel.state.collectAsState().value
    Column {
        Text(stringResource(R.string.kassa_card_title))
        if (newCard) {
            // Number and expiry exist only for a new card; a saved card is paid with its CSC
            // alone.
            TextInput(state.number, viewModel::onNumberChanged, label = stringResource(R.string.kassa_card_number),
                error = if (state.numberError) stringResource(R.string.kassa_card_number_error) else null, enabled = !state.progress)
            TextInput(state.expiry, viewModel::onExpiryChanged, label = stringResource(R.string.kassa_card_expiry),
                error = if (state.expiryError) stringResource(R.string.kassa_card_expiry_error) else null, enabled = !state.progress)
        }
        // The three-character limit matches BankCardRules.isCscValid, which accepts exactly three
        // digits.
        TextInput(state.csc, viewModel::onCscChanged, label = stringResource(R.string.kassa_card_csc),
            error = if (state.cscError) stringResource(R.string.kassa_card_csc_error) else null, enabled = !state.progress, maxLength = 3)
        // A failure stays shown until the next pay(), which resets it to null.
        state.failure?.let { Text(ErrorFormatter().format(it).toString()) }
        // Tapping again while progress is true is ignored by pay() itself.
        PrimaryButton(stringResource(R.string.kassa_card_pay), progress = state.progress) { viewModel.pay() }
    }
}
