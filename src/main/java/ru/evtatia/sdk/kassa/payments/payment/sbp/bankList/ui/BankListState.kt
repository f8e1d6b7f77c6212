package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentState
import sections.SectionState

/** What the SBP bank sheet shows. */
sealed class BankListState

/** The banks are being loaded. */
object BankListLoading : BankListState()

/** A bank's link is being opened. */
object BankListProgress : BankListState()

/** Loading the banks failed with [throwable]. */
class BankListError(val throwable: Throwable) : BankListState()

/** A failure shown under its own title. */
class BankListTitledError(val throwable: Throwable) : BankListState()

/** The server refused the bank list. */
class BankListLoadError(val throwable: Throwable) : BankListState()

/** The [banks] to choose from; [searchText] is the search typed so far, [filteredBanks] what it finds. */
data class BankListContent(val searchText: String, val banks: List<BankInfo>, val filteredBanks: List<BankInfo>) : BankListState() {
    companion object {
        /** [EmailConfirmScreen] in its compiled form (compiled code holds it here). */
        @JvmStatic
        fun show(
            state: EmailConfirmContentState, sections: SectionState, onCodeChanged: (Any?) -> Any?, onCodeResend: () -> Any?,
            onConfirm: () -> Any?, onHelp: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int,
        ) = showEmailConfirm(state, sections, onCodeChanged, onCodeResend, onConfirm, onHelp, onBack, composer, changed)
    }
}

/** A row of the bank list. */
sealed class BankListItem

/** A bank: its [name], logo and the [deeplink] that opens its app. */
data class BankItem(val name: String, val logoUrl: String, val deeplink: String) : BankListItem()

/** The line between two banks. */
object BankDividerItem : BankListItem()

/** The placeholder when no bank is found. */
object BankEmptyItem : BankListItem()
