package ru.evtatia.sdk.kassa.payments.payment.successPayment.impl

import ru.evtatia.sdk.kassa.payments.payment.successPayment.model.BannerInfoView

/** Loads the banner to show after a payment, or null when there is none. */
fun interface SuccessPaymentInteractor {
    suspend fun loadBanner(info: SuccessPaymentInfo): BannerInfoView?
}
