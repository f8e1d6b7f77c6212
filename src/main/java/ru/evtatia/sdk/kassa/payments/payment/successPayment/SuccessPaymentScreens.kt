/*
 * Builds the success fragment for a TokenizedRoute. The token is stored on the activity first,
 * then a SuccessPaymentViewModel is placed in ConfirmationHolder. The payment's info goes into the
 * fragment's arguments.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment

import android.os.Bundle
import androidx.fragment.app.Fragment
import confirmation.ConfirmationHolder
import ru.evtatia.sdk.kassa.payments.navigation.TokenizedRoute
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInteractorImpl
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModel
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentFragment
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

/**
 * The success screen after [route]'s token: the checkout keeps the token as its result, and ends
 * with it when the screen dismisses the sheet.
 */
fun successPaymentScreen(activity: CheckoutActivity, route: TokenizedRoute): Fragment {
    // Runs each time the router reaches a TokenizedRoute, storing the token and method type on the
    // activity before the screen exists.
    activity.keepToken(route.paymentToken, route.paymentMethodType)
    // The shop id comes from the activity's payment parameters; the method type comes from the
    // route.
    val info = SuccessPaymentInfo("", activity.paymentParameters.shopId, route.paymentMethodType)
    // Each call replaces the view model held there, and that view model's init starts loading the
    // banner at once.
    ConfirmationHolder.confirmationSubcomponent.h.instance = SuccessPaymentViewModel(SuccessPaymentInteractorImpl(activity.api), info)
    return SuccessPaymentFragment().apply {
        // The arguments repeat the same info's three fields; the method type goes in as a
        // Serializable.
        arguments = Bundle().apply {
            putString("CONFIRMATION_URL_KEY", info.confirmationUrl)
            putString("SHOP_ID_KEY", info.shopId)
            putSerializable("PAYMENT_METHOD_TYPE_KEY", info.paymentMethodType)
        }
    }
}
