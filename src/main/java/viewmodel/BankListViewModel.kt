package viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankItem
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListContent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListError
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListLoading
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState

/**
 * The SBP bank sheet: the banks of [interactor] (loaded unless [initial] is given), searched by name;
 * a bank pressed goes to [chooseBank], back to [close], retry to [retry] (else the banks load again).
 */
class BankListViewModel(
    private val interactor: BankListInteractor,
    private val chooseBank: (BankItem) -> Unit,
    private val close: () -> Unit,
    initial: BankListState? = null,
    private val retry: (() -> Unit)? = null,
) : ViewModel() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val state = MutableStateFlow(initial ?: BankListLoading)

    init {
        if (initial == null) load()
    }

    private fun load() {
        state.value = BankListLoading
        scope.launch {
            state.value = try {
                val banks = withContext(Dispatchers.IO) { interactor.banks() }
                BankListContent("", banks, banks)
            } catch (e: Exception) {
                BankListError(e)
            }
        }
    }

    fun onBankClick(item: BankItem) = chooseBank(item)

    fun onSearchChanged(text: String) {
        val content = state.value as? BankListContent ?: return
        state.value = content.copy(searchText = text, filteredBanks = interactor.search(content.banks, text))
    }

    fun onRetry() = retry?.invoke() ?: load()

    fun onBack() = close()

    override fun onCleared() = scope.cancel()

    companion object {
        /** Opens the [item]'s bank app through its deeplink. */
        fun openDeeplink(context: Context, item: BankItem) =
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.deeplink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
