package ru.evtatia.sdk.kassa.payments.model

/** The linked card screen's view state. */
class n_2
