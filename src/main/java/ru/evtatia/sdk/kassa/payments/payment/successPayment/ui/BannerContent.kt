/*
 * Wraps an optional BannerInfoView as a SuccessContent subtype, with equality and hashing
 * generated from that one field.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import ru.evtatia.sdk.kassa.payments.payment.successPayment.model.BannerInfoView

data class BannerContent(val bannerInfoView: BannerInfoView?) : SuccessContent() {

    /**
     * Overrides the generated toString, so the printed name reads Content rather than
     * BannerContent.
     */
    override fun toString(): String = "Content(bannerInfoView=$bannerInfoView)"
}
