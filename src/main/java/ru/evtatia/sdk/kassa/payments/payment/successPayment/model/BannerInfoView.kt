/*
 * Holds banner data: a required ad URL plus an optional advertiser and an optional image URL.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.model

data class BannerInfoView(
    val advertiser: String?,
    val adUrl: String,
    val imageUrl: String?
)
