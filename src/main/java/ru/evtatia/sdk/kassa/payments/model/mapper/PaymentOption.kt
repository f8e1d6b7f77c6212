package ru.evtatia.sdk.kassa.payments.model.mapper

/** A payment option as its row shows it: [title] over [subtitle]. */
open class PaymentOption(val title: String, val subtitle: String)
