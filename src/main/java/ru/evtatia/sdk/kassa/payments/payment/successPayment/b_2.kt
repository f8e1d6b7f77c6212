package ru.evtatia.sdk.kassa.payments.payment.successPayment

/** The success screen's values a payment screen is given. */
class b_2
