package ru.evtatia.sdk.kassa.payments.confirmation.bankCard

/** The bank card confirmation screen's view state. */
data object k_2
