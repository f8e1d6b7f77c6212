package ru.evtatia.sdk.kassa.payments.navigation

import ru.evtatia.sdk.kassa.payments.payment.paymentMethodScreen
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.OptionSelection
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListFragment
import ru.evtatia.sdk.kassa.payments.payment.successPayment.successPaymentScreen
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import ru.evtatia.sdk.kassa.payments.userAuth.AuthContext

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

/** Sign the user in and authorise the payment for them, then go on to [next]. */
data class UserAuthRoute(val next: Any)

/** The router of one [activity]: its routes' screens go into its sheet, its ends finish it. */
class NavigationRouter(private val activity: CheckoutActivity) : Router {
    override fun navigate(route: Any) {
        // A saved card is the user's: where the host has a user for the auth SDK, it is paid with once they sign in.
        if (route is TokenizeRoute && route.selection.instrument != null && activity.session.userAuthToken == null && AuthContext.config.accessToken != null) return navigate(UserAuthRoute(route))
        when (route) {
            is TokenizedRoute -> activity.sheet.show(successPaymentScreen(activity, route))
            CancelRoute, SuccessScreenRoute -> activity.cancel()
            else -> activity.sheet.show(screenFor(route))
        }
    }

    /** The screen of [route]; each area adds its routes here. */
    private fun screenFor(route: Any): Fragment = when (route) {
        OptionListRoute -> OptionListFragment()
        // wt-k-methods: routes below (TokenizeRoute → the bank-card form or SBP)
        is TokenizeRoute -> Screens.of(route) ?: paymentMethodScreen(route)
        // wt-k-auth: routes below
        is UserAuthRoute -> AuthContext(route.next)
        // wt-k-success: routes below
        else -> Screens.of(route) ?: throw IllegalArgumentException("no screen for $route")
    }
}

/** The screens that other parts add for their routes, by the route's class. */
object Screens {
    private val factories = HashMap<Class<*>, (Any) -> Fragment>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(route: Class<T>, screen: (T) -> Fragment) {
        factories[route] = screen as (Any) -> Fragment
    }

    fun of(route: Any): Fragment? = factories[route.javaClass]?.invoke(route)
}
