package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/** A way to pay that the provider offers for the payment: its [id], what it charges, whether it may be saved. */
sealed class PaymentOption(val id: Int, val charge: Amount, val savePaymentMethodAllowed: Boolean) {
    abstract val paymentMethodType: PaymentMethodType
}

/** A new bank card, and the cards the user saved ([paymentInstruments]). */
class BankCardPaymentOption(id: Int, charge: Amount, savePaymentMethodAllowed: Boolean, val paymentInstruments: List<PaymentInstrumentBankCard>) :
    PaymentOption(id, charge, savePaymentMethodAllowed) {
    override val paymentMethodType get() = PaymentMethodType.BANK_CARD
}

/** The Faster Payments System (SBP): paid in the user's bank app. */
class SbpPaymentOption(id: Int, charge: Amount) : PaymentOption(id, charge, false) {
    override val paymentMethodType get() = PaymentMethodType.SBP
}

/** A saved card: its instrument id and the digits it may show. */
data class PaymentInstrumentBankCard(val paymentInstrumentId: String, val first6: String, val last4: String, val cardType: String)
