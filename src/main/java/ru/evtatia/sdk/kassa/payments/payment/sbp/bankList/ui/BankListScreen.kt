package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import resources.ResourceLoader
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentState
import sections.SectionState

/** The banks are being loaded. */
object BankListLoading : BankListState()

/** Loading the banks failed with [throwable]. */
class BankListError(val throwable: Throwable) : BankListState()

/** The [banks] to choose from; [searchText] is the search typed so far, [filteredBanks] what it finds. */
data class BankListContent(val banks: List<BankInfo>, val filteredBanks: List<BankInfo>, val searchText: String) : BankListState() {
    companion object {
        /**
         * The 2FA email code form (compiled code holds it here): the [state]'s email, code and error in the [sections]' place;
         * the code typed goes to [onCodeChanged], the buttons call the others.
         */
        @JvmStatic
        fun show(
            state: EmailConfirmContentState, sections: SectionState, onCodeChanged: (Any?) -> Any?, onCodeResend: () -> Any?,
            onConfirm: () -> Any?, onHelp: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int,
        ) {
            composer.startRestartGroup(1571869137)
            Column(sections.modifier) {
                Text(stringResource(R.string.evtatia_two_fa_email_confirm_description, state.email))
                TextField(
                    state.code, { onCodeChanged(it) }, enabled = !state.isLoading, label = { Text(stringResource(R.string.evtatia_two_fa_code_label)) },
                )
                state.error?.let { Text(it) }
                FlatButton(stringResource(R.string.evtatia_two_fa_resend), enabled = !state.isLoading && state.resendCountdown == 0) { onCodeResend() }
                PrimaryButton(stringResource(R.string.evtatia_two_fa_next), progress = state.isLoading, enabled = state.isNextEnabled) { onConfirm() }
                FlatButton(stringResource(R.string.evtatia_two_fa_help)) { onHelp() }
                FlatButton(stringResource(R.string.auth_back)) { onBack() }
            }
            composer.endRestartGroup().updateScope { c, _ ->
                SuccessScreenLambda(state, sections, onCodeChanged, onCodeResend, onConfirm, onHelp, onBack, changed, 11).invoke(c, 0)
            }
        }
    }
}

/** The SBP bank list sheet as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
object BankListScreen {
    /** A spinner, the failure with a retry, or the banks found by the search; a bank pressed goes to [onBankClick]. */
    @JvmStatic
    fun show(
        interactor: BankListInteractor, errorFormatter: ErrorFormatter, state: BankListState, imageLoader: ResourceLoader,
        onBack: () -> Any?, onBankClick: (Any?) -> Any?, onRetry: () -> Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1848128431)
        Text(stringResource(R.string.kassa_bank_list_title))
        when (state) {
            is BankListError -> {
                Text(errorFormatter.format(state.throwable).toString())
                PrimaryButton(stringResource(R.string.auth_retry)) { onRetry() }
            }
            is BankListContent -> {
                var search by remember { mutableStateOf(state.searchText) }
                TextField(search, { search = it }, label = { Text(stringResource(R.string.kassa_bank_list_search)) })
                val banks = if (search.isEmpty()) state.banks else interactor.search(state.banks, search)
                banks.forEach { bank -> FlatButton(bank.name) { onBankClick(bank) } }
            }
            else -> CircularProgressIndicator()
        }
        FlatButton(stringResource(R.string.screen_close)) { onBack() }
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(interactor, errorFormatter, state, imageLoader, onBack, onBankClick, onRetry, changed).invoke(c, 0)
        }
    }
}
