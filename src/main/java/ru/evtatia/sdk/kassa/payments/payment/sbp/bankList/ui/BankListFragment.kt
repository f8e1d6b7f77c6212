/*
 * Shows the SBP banks and pays with the one chosen. The interactor loads banks from the activity's
 * API. A bank click runs choose, which asks for an SBP token on the IO dispatcher and then feeds
 * one link state to collectSbpStates. That callback opens the bank's app and navigates to the SBP
 * TokenizedRoute.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import coil.ImageLoader
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.MainThread
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpLinkState
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.collectSbpStates
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.navigation.OptionListRoute
import ru.evtatia.sdk.kassa.payments.navigation.TokenizedRoute
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import viewmodel.BankListViewModel

/**
 * The SBP screen of the checkout: the banks from the provider's server; a bank chosen gets an SBP
 * token, whose link state opens the bank's deeplink and ends the checkout with the token.
 */
class BankListFragment : Fragment() {
    lateinit var viewModel: BankListViewModel
        private set
    lateinit var composeView: ComposeView
        private set
    /**
     * The fragment's own scope for the choose flow, separate from the view model, and cancelled
     * when the view is destroyed.
     */
    private val scope = CoroutineScope(SupervisorJob() + MainThread)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as CheckoutActivity
        // Every bank object from sbpBanks must hold name, logo_url and deeplink as strings to be
        // mapped to BankInfo.
        val interactor = BankListInteractor {
            activity.api.sbpBanks().map { BankInfo(it.get("name").asString, it.get("logo_url").asString, it.get("deeplink").asString) }
        }
        // A bank click runs choose; back returns the sheet to the option list.
        viewModel = BankListViewModel(interactor, { choose(activity, it) }, { activity.router.navigate(OptionListRoute) })
        composeView = ComposeView(activity).apply {
            setContent { BankListScreen(viewModel.state.collectAsState().value, ErrorFormatter(), viewModel, ImageLoader()) }
        }
        return composeView
    }

    private fun choose(activity: CheckoutActivity, bank: BankItem) {
        // Progress is set before the request starts, so the sheet shows progress while the token
        // is fetched.
        viewModel.state.value = BankListProgress
        scope.launch {
            val token = try {
                // The request names only the SBP method type; the chosen bank is not part of it.
                withContext(Dispatchers.IO) { activity.api.tokenize(JsonObject().apply { add("payment_method_data", JsonObject().apply { addProperty("type", "sbp") }) }) }
            } catch (e: Exception) {
                // A failed token request shows the titled error and stops this flow before any
                // link is opened.
                viewModel.state.value = BankListTitledError(e)
                return@launch
            }
            // The deeplink opened is the bank's copy with the url supplied by the callback. The
            // route's token is the callback's paymentId, not the token fetched above.
            collectSbpStates(flowOf(SbpLinkState(bank.deeplink, token)), activity.session.shopId, { _, url, paymentId ->
                BankListViewModel.openDeeplink(activity, bank.copy(deeplink = url))
                activity.router.navigate(TokenizedRoute(paymentId, PaymentMethodType.SBP))
            }) {}
        }
    }

    override fun onDestroyView() {
        // The scope is cancelled before the view model is cleared, so a running choose stops with
        // the view.
        scope.cancel()
        viewModel.clear()
    }
}
