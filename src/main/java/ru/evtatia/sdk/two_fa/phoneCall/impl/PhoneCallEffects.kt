package ru.evtatia.sdk.two_fa.phoneCall.impl

import kotlinx.coroutines.delay
import mvi.StateWithEffects
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

// Effects that show the view the state the transition left in the holder.
internal fun PhoneCallReducer.TechnicalFailStateEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }
internal fun PhoneCallReducer.ConfirmFailEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }
internal fun PhoneCallReducer.RestartInitStateEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }
internal fun PhoneCallReducer.ConfirmCodeStateEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }
internal fun PhoneCallReducer.UpdateCodeEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }
internal fun PhoneCallReducer.CodeChangedStateEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }
internal fun PhoneCallReducer.RestartErrorStateEffect(h: StateWithEffects<State, Effect>) = suspend { effectHandler(h.state) }

// Effects that start a new call for the process of the state being left.
internal fun PhoneCallReducer.RestartSessionEffect(state: State.Content) = suspend { interactor.startSession(state.processId) }
internal fun PhoneCallReducer.RestartErrorEffect(state: State.Error) = suspend { interactor.startSession(state.processId) }

/** Checks the submitted code, spending one of the session's attempts if it is wrong. */
internal fun PhoneCallReducer.ConfirmCodeEffect(state: State.Confirm, action: Action.ConfirmCode) =
    suspend { interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft) }

/** Hands ConfirmCode on to the Confirm state, which sends it. */
internal fun PhoneCallReducer.ContentConfirmCodeEffect(action: Action.ConfirmCode, state: State.Content) = suspend { action }

// The typed code is stored; once it has the session's length it is sent.
private fun codeAction(code: String, session: SessionPhoneCall): Action =
    if (code.length >= session.codeLength) Action.ConfirmCode(code) else Action.UpdateCode(code)

internal fun PhoneCallReducer.CodeChangedEffect(action: Action.CodeChanged, state: State.Content) = suspend { codeAction(action.code, state.session) }
internal fun PhoneCallReducer.CodeChangedErrorEffect(action: Action.CodeChanged, state: State.Error) = suspend { codeAction(action.code, state.session) }

// The next way to confirm opens once the session allows a new request.
private suspend fun nextAvailable(session: SessionPhoneCall): Action {
    delay(Duration.between(LocalDateTime.now(), session.nextAvailableFrom).toMillis())
    return Action.ForwardToNextAvailableSession
}

internal fun PhoneCallReducer.NextAvailableSessionEffect(state: State.Content) = suspend { nextAvailable(state.session) }
internal fun PhoneCallReducer.NextAvailableErrorEffect(state: State.Error) = suspend { nextAvailable(state.session) }

// Effects that tell the view something once.
internal fun PhoneCallReducer.ConfirmSuccessEffect() = suspend { sideEffects(Effect.ConfirmSuccess) }
internal fun PhoneCallReducer.TechnicalFailEffect(action: Action.TechnicalFail) = suspend { sideEffects(Effect.TechnicalFail(action.failure)) }
internal fun PhoneCallReducer.ForwardToNextAvailableSessionEffect(state: State.Content) =
    suspend { sideEffects(Effect.ForwardToNextAvailableSession(state.nextSessionType)) }
internal fun PhoneCallReducer.ForwardToNextAvailableErrorEffect(state: State.Error) =
    suspend { sideEffects(Effect.ForwardToNextAvailableSession(state.nextSessionType)) }
