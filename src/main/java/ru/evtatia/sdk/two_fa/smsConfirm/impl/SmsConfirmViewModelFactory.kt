/*
 * Creates the SMS view model through ViewModelCreator. The first lambda collects the starting
 * effects in an EffectAccumulator seeded with initialState and returns them with its state as a
 * ReduceResult. The second builds the SmsConfirmReducer from the scope's runners, the interactor
 * and the optional logger.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import android.support.v4.media.session.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.EffectAccumulator
import mvi.ReduceResult
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State
import viewmodel.ViewModelCreator

/**
 * Builds the SMS confirmation view model: it shows [initialState], then starts the session from
 * Init or checks the code again from Confirm.
 */
internal class SmsConfirmViewModelFactory(
    val initialState: State,
    val interactor: SmsConfirmInteractor,
    val analyticsLogger: SmsConfirm.AnalyticsLogger?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelCreator.create(
        "SmsConfirm",
        { scope ->
            val accumulator = EffectAccumulator(initialState)
            a_2.H(accumulator, ConfirmSuccessEffect(scope, accumulator))
            // Init and Confirm are separate subclasses, so at most one of these two requests is
            // queued.
            if (initialState is State.Init) {
                a_2.H(accumulator, suspend { interactor.startSession(initialState.processId) })
            }
            // A model created in Confirm sends its stored code again with the session's
            // attemptsLeft; Content, Error and InitialError queue nothing past the first effect.
            if (initialState is State.Confirm) {
                a_2.H(accumulator, suspend {
                    interactor.confirmCode(initialState.processId, initialState.code, initialState.session.attemptsLeft)
                })
            }
            ReduceResult(accumulator.effects, accumulator.state)
        },
        { scope -> SmsConfirmReducer(scope.stateRunner, scope.actionRunner, scope.effectHandler, interactor, analyticsLogger) },
    ) as T
}
