/*
 * Builds the success screen's view model as a RuntimeViewModel from an initial transition and a
 * reducer. The initial transition starts in the default state and runs two steps: one with the
 * default state, and one that loads the banner through the interactor and wraps it in
 * BannerContent, using null when the load throws. The reducer picks a single effect for each
 * action. A shown banner runs the action with the reporter, a pressed banner gives an OpenBanner
 * effect with its URL, and CloseAction gives Close. Any other action does nothing.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.bankCard

import androidx.lifecycle.ViewModel
import mvi.Transition
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInteractor
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.BannerClickAction
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.BannerContent
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.BannerWasShownAction
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.CloseAction
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentDefaults
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentEffect
import viewmodel.RuntimeViewModel

/**
 * Makes the success screen's view model for [info]: it loads the banner through [interactor] once,
 * reports the banner shown to [reporter], and turns a banner press or the button into effects.
 */
class j_2(
    private val reporter: MetricsReporter,
    private val interactor: SuccessPaymentInteractor,
    private val info: SuccessPaymentInfo,
) : () -> ViewModel {
    override fun invoke(): ViewModel = RuntimeViewModel(
        "SuccessPaymentViewModel",
        { scope ->
            val load = suspend { scope.a(BannerContent(runCatching { interactor.loadBanner(info) }.getOrNull())) }
            Transition<Any?, Any?>(listOf(suspend { scope.a(SuccessPaymentDefaults.initialState) }, load), SuccessPaymentDefaults.initialState)
        },
        { scope ->
            { state: Any?, action: Any? ->
                val effect: suspend () -> Any? = when (action) {
                    is BannerWasShownAction -> suspend { action(reporter) }
                    is BannerClickAction -> suspend { scope.b(SuccessPaymentEffect.OpenBanner(action.url)) }
                    CloseAction -> suspend { scope.b(SuccessPaymentEffect.Close) }
                    else -> suspend { }
                }
                // The state passes through unchanged for every action, so only the initial
                // transition's steps supply what the screen shows.
                Transition<Any?, Any?>(listOf(effect), state)
            }
        },
    )
}
