package ru.evtatia.sdk.kassa.payments.navigation

import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.OptionSelection
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListFragment
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

/** Moves the checkout to a route: a screen of its sheet, or its end. */
interface Router {
    fun navigate(route: Any)
}

/** The option list, the checkout's first screen. */
object OptionListRoute

/** Tokenize the chosen option: the payment method's screen (bank card form, SBP). */
data class TokenizeRoute(val selection: OptionSelection)

/** A token was issued: the checkout ends with it. */
data class TokenizedRoute(val paymentToken: String, val paymentMethodType: PaymentMethodType)

/** The success screen is left: the checkout ends as it stands. */
object SuccessScreenRoute

/** The user closed the checkout: it ends cancelled. */
object CancelRoute

/** The router of one [activity]: its routes' screens go into its sheet, its ends finish it. */
class NavigationRouter(private val activity: CheckoutActivity) : Router {
    override fun navigate(route: Any) {
        when (route) {
            is TokenizedRoute -> activity.finishWithToken(route.paymentToken, route.paymentMethodType)
            CancelRoute, SuccessScreenRoute -> activity.cancel()
            else -> activity.sheet.show(screenFor(route))
        }
    }

    /** The screen of [route]; each area adds its routes here. */
    private fun screenFor(route: Any): Fragment = when (route) {
        OptionListRoute -> OptionListFragment()
        // wt-k-methods: routes below (TokenizeRoute → the bank-card form or SBP)
        // wt-k-auth: routes below
        // wt-k-success: routes below
        else -> throw IllegalArgumentException("no screen for $route")
    }
}
