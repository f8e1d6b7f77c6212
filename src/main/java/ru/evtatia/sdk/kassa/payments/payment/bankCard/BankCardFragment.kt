/*
 * Turns a bank card into a payment token on the checkout's sheet. On each onCreateView the
 * fragment builds a BankCardViewModel over the activity's tokenize call and hosts BankCardScreen
 * in a ComposeView. When a token arrives, it hands it to the router as a bank-card TokenizedRoute.
 */
package ru.evtatia.sdk.kassa.payments.payment.bankCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.PaymentInstrumentBankCard
import ru.evtatia.sdk.kassa.payments.navigation.TokenizedRoute
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

/** The bank-card screen of the checkout: a new card (or the saved [instrument]'s CSC) → a token. */
class BankCardFragment(private val instrument: PaymentInstrumentBankCard? = null) : Fragment() {
    lateinit var viewModel: BankCardViewModel
        private set
    lateinit var composeView: ComposeView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as CheckoutActivity
        // A new view model is made each time the view is created, so typed fields are not kept
        // across view recreation; the token callback navigates with the bank-card method type.
        viewModel = BankCardViewModel(instrument, activity.api::tokenize) {
            activity.router.navigate(TokenizedRoute(it, PaymentMethodType.BANK_CARD))
        }
        // Without a saved instrument the screen is in new-card mode, which adds the number and
        // expiry fields to the CSC.
        composeView = ComposeView(activity).apply { setContent { BankCardScreen(viewModel, instrument == null) } }
        return composeView
    }

    /**
     * The view model's life is tied to the view's, matching its creation in onCreateView.
     */
    override fun onDestroyView() = viewModel.clear()
}
