package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.emptyFlow
import resources.ResourceLoader
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentState
import sections.SectionState
import viewmodel.BankListViewModel

/** The 2FA email code form as compiled code calls it (no notices come this way); its group restarts through [SuccessScreenLambda]. */
internal fun showEmailConfirm(
    state: EmailConfirmContentState, sections: SectionState, onCodeChanged: (Any?) -> Any?, onCodeResend: () -> Any?,
    onConfirm: () -> Any?, onHelp: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int,
) {
    composer.startRestartGroup(1571869137)
    EmailConfirmScreen(state, emptyFlow(), { onCodeChanged(it) }, { onCodeResend() }, { onConfirm() }, { onHelp() }, { onBack() })
    composer.endRestartGroup().updateScope { c, _ ->
        SuccessScreenLambda(state, sections, onCodeChanged, onCodeResend, onConfirm, onHelp, onBack, changed, 11).invoke(c, 0)
    }
}

/** The SBP bank list sheet as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
object BankListScreen {
    /** [BankListScreen] over a view model of [interactor] seeded with [state]; the buttons call the callbacks. */
    @JvmStatic
    fun show(
        interactor: BankListInteractor, errorFormatter: ErrorFormatter, state: BankListState, imageLoader: ResourceLoader,
        onBack: () -> Any?, onBankClick: (Any?) -> Any?, onRetry: () -> Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1848128431)
        val viewModel = remember { BankListViewModel(interactor, { onBankClick(it) }, { onBack() }, state, { onRetry() }) }
        BankListScreen(viewModel.state.collectAsState().value, errorFormatter, viewModel, imageLoader)
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(interactor, errorFormatter, state, imageLoader, onBack, onBankClick, onRetry, changed).invoke(c, 0)
        }
    }
}

/** The 2FA email code content as compiled code calls it. */
object k_2 {
    @JvmStatic
    fun s(state: EmailConfirmContentState, onCodeChanged: Function1<*, *>?, onCodeResend: Function0<*>?, onConfirm: Function0<*>?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        EmailConfirmContent(state, { (onCodeChanged as ((String) -> Any?)?)?.invoke(it) }, { onCodeResend?.invoke() }, { onConfirm?.invoke() })
    }
}
