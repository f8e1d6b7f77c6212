package ru.evtatia.sdk.kassa.payments.payment.successPayment.impl

/** The success screen's view model; the screen reads nothing of it yet. */
class SuccessPaymentViewModel
