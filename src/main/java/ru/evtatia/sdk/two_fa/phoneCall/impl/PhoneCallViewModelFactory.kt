/*
 * Creates the phone-call view model through ViewModelCreator. The first lambda builds the starting
 * Transition from a holder seeded with initialState. The second builds the PhoneCallReducer, wired
 * to the scope's runners, the interactor and the optional logger.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import android.support.v4.media.session.H
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.EffectScope
import mvi.StateWithEffects
import mvi.Transition
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State
import viewmodel.ViewModelCreator

/** Builds the phone-call confirmation view model: it shows [initialState] and, from Init, asks for the call. */
internal class PhoneCallViewModelFactory(
    val initialState: State,
    val interactor: PhoneCallInteractorImpl,
    val analyticsLogger: PhoneCall.AnalyticsLogger?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelCreator.create(
        "PhoneCall",
        { scope ->
            val holder = StateWithEffects<State, Effect>(initialState)
            // The scope is cast to EffectScope, which throws ClassCastException for any other
            // kind; SessionStateEffect is given before any start request.
            holder.H((scope as EffectScope).SessionStateEffect(holder))
            // Only an Init state asks for a call; a model created in any other state shows that
            // state without a new request.
            if (initialState is State.Init) {
                holder.H(suspend { interactor.startSession(initialState.processId) })
            }
            Transition<State, Effect>(holder.effects, holder.state)
        },
        { scope ->
            PhoneCallReducer(
                { state -> scope.stateRunner(state) },
                { effect -> scope.actionRunner(effect) },
                scope.effectHandler,
                interactor,
                analyticsLogger,
            )
        },
    ) as T
}
