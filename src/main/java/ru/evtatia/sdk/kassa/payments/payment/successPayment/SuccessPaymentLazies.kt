package ru.evtatia.sdk.kassa.payments.payment.successPayment

/** Values computed on their first read (the success fragment's arguments). */
object SuccessPaymentLazies {
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
