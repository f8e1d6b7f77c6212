/*
 * One Function0 class switches on an index, so each fragment callback or delegated value picks its
 * behaviour by number.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.navigation.NavigationRouter
import ru.evtatia.sdk.kassa.payments.navigation.SuccessScreenRoute
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo
import ru.evtatia.sdk.kassa.payments.ui.MainDialogFragment

internal class SuccessFragmentLambda(private val index: Int, private val fragment: SuccessPaymentFragment) :
    Function0<Any?> {
    /**
     * Indices 0 and 1 perform actions and return Unit, 2 to 4 read fragment arguments, and any
     * other index builds SuccessPaymentInfo.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            (fragment.parentFragment as? MainDialogFragment)?.dismiss()
            Unit
        }

        1 -> {
            (fragment.router as NavigationRouter).navigate(SuccessScreenRoute)
            Unit
        }

        // A missing arguments bundle or key yields an empty string; for example, index 3 without
        // SHOP_ID_KEY returns "".
        2 -> fragment.arguments?.getString("CONFIRMATION_URL_KEY") ?: ""
        3 -> fragment.arguments?.getString("SHOP_ID_KEY") ?: ""
        4 ->
            fragment.arguments?.getSerializable("PAYMENT_METHOD_TYPE_KEY")
                        as PaymentMethodType

        else -> SuccessPaymentInfo(
            confirmationUrl = fragment.confirmationUrl as String,
            shopId = fragment.shopId as String,
            paymentMethodType = fragment.paymentMethodType as PaymentMethodType
        )
    }
}
