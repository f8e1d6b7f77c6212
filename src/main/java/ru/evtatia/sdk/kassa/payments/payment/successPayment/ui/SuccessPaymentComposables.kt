package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import resources.ResourceLoader
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModel

/** The success screen's entry as compiled code calls it (the facade of SuccessPaymentComposablesKt.kt). */
object SuccessPaymentComposablesKt {
    /** The paid payment; its confirmation page opens through [onUrlClick], the screen closes through [closeSuccessPayment]. */
    @JvmStatic
    fun renderSuccessPayment(
        successPaymentParams: SuccessPaymentInfo, viewModel: SuccessPaymentViewModel, imageLoader: ResourceLoader,
        closeSuccessPayment: () -> Any?, onCloseClick: () -> Any?, onBannerClick: (Any?) -> Any?, onUrlClick: (Any?) -> Any?,
        composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-114110002)
        Text(stringResource(R.string.kassa_success_payment_title))
        Text(successPaymentParams.shopId)
        if (successPaymentParams.confirmationUrl.isNotEmpty()) {
            FlatButton(stringResource(R.string.screen_more)) { onUrlClick(successPaymentParams.confirmationUrl) }
        }
        PrimaryButton(stringResource(R.string.screen_close)) {
            onCloseClick()
            closeSuccessPayment()
        }
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(
                successPaymentParams, viewModel, imageLoader, closeSuccessPayment, onCloseClick, onBannerClick, onUrlClick, changed,
            ).invoke(c, 0)
        }
    }
}
