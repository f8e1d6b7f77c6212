package ru.evtatia.sdk.kassa.payments.payment.successPayment.impl

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/** The paid payment the success screen is for. */
data class SuccessPaymentInfo(val confirmationUrl: String, val shopId: String, val paymentMethodType: PaymentMethodType)
