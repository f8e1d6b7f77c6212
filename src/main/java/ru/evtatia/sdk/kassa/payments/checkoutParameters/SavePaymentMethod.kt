/*
 * Whether the paid-with method is saved: always, never, or the user's choice.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

enum class SavePaymentMethod { ON, OFF, USER_SELECTS }
