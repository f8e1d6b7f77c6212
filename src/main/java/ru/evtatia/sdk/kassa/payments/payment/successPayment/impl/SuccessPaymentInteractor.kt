package ru.evtatia.sdk.kassa.payments.payment.successPayment.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.payment.successPayment.model.BannerInfoView

/** Loads the banner to show after a payment, or null when there is none. */
fun interface SuccessPaymentInteractor {
    suspend fun loadBanner(info: SuccessPaymentInfo): BannerInfoView?
}

/** The banner of the shop, from the provider's server through [api]. */
class SuccessPaymentInteractorImpl(private val api: PaymentApi) : SuccessPaymentInteractor {
    override suspend fun loadBanner(info: SuccessPaymentInfo): BannerInfoView? = withContext(Dispatchers.IO) {
        val banner = api.successBanner()
        banner.get("ad_url")?.asString?.let {
            BannerInfoView(banner.get("advertiser")?.asString, it, banner.get("image_url")?.asString)
        }
    }
}
