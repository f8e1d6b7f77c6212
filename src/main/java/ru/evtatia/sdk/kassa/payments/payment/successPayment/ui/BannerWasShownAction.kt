package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import metrics.Reporter

/** Reports that the success screen showed its banner. */
class BannerWasShownAction : (Reporter) -> Unit {
    override fun invoke(reporter: Reporter) = reporter.report("successScreenBannerShown")
}
