package ru.evtatia.sdk.kassa.payments.model

/** The options the provider offers for the payment, as loaded. */
data class PaymentOptionsData(val options: List<PaymentOption>)

/** The chosen [option] and, for a saved card, its [instrument]. */
data class OptionSelection(val option: PaymentOption, val instrument: PaymentInstrumentBankCard?)

/** One checkout: the shop and key it pays with, the amount, and a user token once the user signs in. */
class PaymentSession(
    val shopId: String,
    val clientApplicationKey: String,
    val amount: ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount,
    var userAuthToken: String? = null,
)
