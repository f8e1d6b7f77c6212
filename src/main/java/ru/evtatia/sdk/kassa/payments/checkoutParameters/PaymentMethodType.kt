/*
 * The two payment methods a checkout can offer or report.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

enum class PaymentMethodType { BANK_CARD, SBP }
