package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

/** What the success screen shows: the banner while it loads, then [BannerContent]. */
sealed class SuccessPaymentState {
    /** The banner is being loaded. */
    object Loading : SuccessPaymentState()
}

typealias SuccessContent = SuccessPaymentState

/** The success screen's first state. */
object SuccessPaymentDefaults {
    @JvmField
    val initialState: SuccessPaymentState = SuccessPaymentState.Loading
}
