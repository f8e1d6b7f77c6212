package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

/** The banner of [url] was pressed. */
data class BannerClickAction(val url: String)

/** The screen's button was pressed. */
object CloseAction

/** What the success screen's view model asks the screen to do once. */
sealed class SuccessPaymentEffect {
    /** Open the banner's [url]. */
    data class OpenBanner(val url: String) : SuccessPaymentEffect()

    /** Close the screen. */
    object Close : SuccessPaymentEffect()
}

/** Runs each effect of the success screen's view model: [closeSuccessPayment] on Close, [onBannerClick] with a banner's url. */
class c_2(private val closeSuccessPayment: () -> Any?, private val onBannerClick: (Any?) -> Any?, continuation: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(effect: Any?, continuation: Any?): Any? = when (effect) {
        is SuccessPaymentEffect.OpenBanner -> onBannerClick(effect.url)
        SuccessPaymentEffect.Close -> closeSuccessPayment()
        else -> Unit
    }
}
