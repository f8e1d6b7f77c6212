package ru.evtatia.sdk.kassa.payments.confirmation

/**
 * The payment's status once a confirmation (the bank's app, a 3DS page) has ended. The reducers
 * branch on the ordinal: SUCCEEDED and WAITING_FOR_CAPTURE are paid, CANCELED and FAILED are not,
 * PENDING is still being processed.
 */
enum class PaymentStatus { SUCCEEDED, CANCELED, FAILED, PENDING, WAITING_FOR_CAPTURE }
