package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model

/** A bank that pays by SBP: its [name], logo and the [deeplink] that opens its app. */
data class BankInfo(val name: String, val logoUrl: String, val deeplink: String)
