/*
 * Fragment that shows the payment success screen in Compose. onAttach takes the view model, router
 * and reporter from ConfirmationHolder's confirmation subcomponent. The URL, shop id, payment
 * method and content values are delegated to SuccessPaymentLazies, and a SuccessFragmentLambda
 * picks each one by index. onCreateView registers a back-press callback and returns a compose view
 * that renders SuccessPaymentScreen from the view model's state, with a banner click handled by
 * OpenWebUrlAction.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import confirmation.ConfirmationHolder
import di.InstanceHolder
import metrics.Reporter
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.di.component.PaymentComponent
import ru.evtatia.sdk.kassa.payments.navigation.NavigationRouter
import ru.evtatia.sdk.kassa.payments.navigation.Router
import ru.evtatia.sdk.kassa.payments.navigation.SuccessScreenRoute
import ru.evtatia.sdk.kassa.payments.payment.successPayment.SuccessPaymentLazies
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModel
import ru.evtatia.sdk.kassa.payments.ui.compose.fragmentComposeView

@Suppress("unused")
internal class SuccessPaymentFragment : Fragment() {

    /**
     * Set in onAttach; reading it before then throws, so composition must not start earlier.
     */
    internal lateinit var viewModel: SuccessPaymentViewModel

    internal lateinit var router: Router

    internal lateinit var reporter: Reporter

    /**
     * Index 2 reads CONFIRMATION_URL_KEY from the arguments and falls back to an empty string.
     */
    internal val confirmationUrl by SuccessPaymentLazies.lazyValue(SuccessFragmentLambda(2, this))

    internal val shopId by SuccessPaymentLazies.lazyValue(SuccessFragmentLambda(3, this))

    internal val paymentMethodType by SuccessPaymentLazies.lazyValue(SuccessFragmentLambda(4, this))

    /**
     * Index 5 reaches the else branch, which combines the three values above into
     * SuccessPaymentInfo.
     */
    internal val content by SuccessPaymentLazies.lazyValue(SuccessFragmentLambda(5, this))

    /**
     * Built disabled; while it stays disabled the dispatcher skips it and back presses go to other
     * callbacks.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            (router as NavigationRouter).navigate(SuccessScreenRoute)
        }
    }

    /**
     * Dependencies are read before super.onAttach; each cast throws if the subcomponent holds a
     * different type.
     */
    override fun onAttach(context: Context) {
        with(ConfirmationHolder) {
            val component = confirmationSubcomponent.b as PaymentComponent
            viewModel = (confirmationSubcomponent.h as InstanceHolder).instance as SuccessPaymentViewModel
            router = component.routerProvider.get() as Router
            reporter = component.reporterProvider.get() as Reporter
        }
        super.onAttach(context)
    }

    @Composable
    private fun ConfirmationContent() {
        // The button dismisses the parent dialog through index 0, and the info image is hidden
        // only for SBP payments.
        SuccessPaymentScreen(
            state = viewModel.state,
            onButtonClick = SuccessFragmentLambda(0, this),
            infoImageVisible = paymentMethodType != PaymentMethodType.SBP,
            reporter = reporter,
            onBannerWasShown = BannerWasShownAction(),
            onBannerClick = OpenWebUrlAction(this),
            modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        return requireContext().fragmentComposeView(
            content = { ConfirmationContent() }
        )
    }
}
