package ru.evtatia.sdk.kassa.payments.payment.successPayment.impl

/** What the success screen's view model is made from: [providers] gives the reporter and the interactor. */
class SuccessPaymentViewModelFactory(@JvmField val providers: Providers) {
    /** The generated factory's providers: [b] the metrics reporter, [c] the [SuccessPaymentInteractor]. */
    class Providers(@JvmField val b: L7.h_2, @JvmField val c: L7.h_2)
}
