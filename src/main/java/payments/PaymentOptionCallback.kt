package payments

/** Told when the payment option list must handle its event. */
interface PaymentOptionCallback {
    fun emitPaymentOptionEvent()
}
