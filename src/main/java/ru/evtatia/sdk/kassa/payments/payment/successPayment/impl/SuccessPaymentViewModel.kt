/*
 * Loads the success banner once, as soon as the view model is created, and publishes the result as
 * state. The state starts at SuccessPaymentDefaults.initialState and becomes BannerContent when
 * loading ends.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.impl

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.BannerContent
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentDefaults
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentState

/** The success screen's view model: loads the banner of the paid payment [info] once. */
class SuccessPaymentViewModel(
    interactor: SuccessPaymentInteractor,
    info: SuccessPaymentInfo,
    dispatcher: CoroutineDispatcher = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher(),
) : ViewModel() {
    // By default each task is posted to a main-looper Handler, so state is written on the main
    // thread.
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val published = MutableStateFlow(SuccessPaymentDefaults.initialState)
    // Read-only view of published, so only this class changes the state.
    val state: StateFlow<SuccessPaymentState> get() = published

    init {
        // runCatching turns any failure into null, so both a failure and "no banner" end as
        // BannerContent(null). An interactor response without ad_url is one such case.
        scope.launch { published.value = BannerContent(runCatching { interactor.loadBanner(info) }.getOrNull()) }
    }

    // Cancelling stops a banner load still running when the view model is cleared.
    override fun onCleared() = scope.cancel()
}
