/*
 * Runs the phone-call confirmation flow as a state machine: given the current State and an
 * incoming Action, it returns a Transition holding the next State and a list of suspend effects.
 * The usual path is Init to Content to Confirm. A failed start branches to InitialError, and a
 * rejected code branches to Error. RestartSession leads back to Init from InitialError, Content
 * and Error. Effects are built by extension functions on this class that close over effectHandler,
 * commonEffect or interactor. Any action a state does not handle leaves the state as it is and
 * yields only commonEffect.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import android.support.v4.media.session.H
import android.support.v4.media.session.O

import mvi.StateWithEffects
import mvi.Transition

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.AnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

/**
 * Works as a (State, Action) -> Transition function. effectHandler receives a State, sideEffects
 * receives an Effect, and commonEffect takes no input and is added to most transitions.
 */
internal class PhoneCallReducer(
    val effectHandler: suspend (State) -> Unit,
    val sideEffects: suspend (Effect) -> Unit,
    val commonEffect: suspend () -> Unit,
    interactor: PhoneCallInteractorImpl,
    val analyticsLogger: AnalyticsLogger?
) : (State, Action) -> Transition<State, Effect> {

    /**
     * Typed as the PhoneCallInteractor interface so that effect builders such as
     * StartSessionEffect call startSession through it, although the constructor requires the
     * concrete PhoneCallInteractorImpl.
     */
    val interactor: PhoneCallInteractor = interactor

    override fun invoke(state: State, action: Action): Transition<State, Effect> {
        // Runs before dispatch, so every state-action pair is logged, including pairs that fall to
        // an else branch; a null logger skips logging.
        analyticsLogger?.invoke(state, action)
        // The when has no else branch, so these five cases must cover every State subtype, and a
        // new state needs a branch here.
        return when (state) {
            is State.Init -> {
                when (action) {
                    is Action.SessionStartFail -> {
                        // A failed start keeps processId and nextSessionType and stores the
                        // failure, so a later RestartSession can retry for the same process.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.InitialError(
                                processId = state.processId,
                                failure = action.failure,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(StartFailEffect(stateHolder))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.SessionStartSuccess -> {
                        // A new session starts with an empty code, and this session object holds
                        // the attemptsLeft that ConfirmFail later overwrites.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Content(
                                processId = state.processId,
                                session = action.session,
                                code = "",
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(StartSuccessEffect(stateHolder))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    // состояние не меняется, ждём следующее действие
                    else -> Transition(listOf(commonEffect), state)
                }
            }

            is State.InitialError -> {
                when (action) {
                    is Action.RestartSession -> {
                        // Returns to Init and drops the failure. StartSessionEffect then calls
                        // startSession with the old processId, and its resulting
                        // SessionStartSuccess or SessionStartFail is handled only by the Init
                        // branch.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Init(
                                processId = state.processId,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(RestartInitEffect(stateHolder))
                        stateHolder.H(StartSessionEffect(state))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    else -> Transition(listOf(commonEffect), state)
                }
            }

            is State.Confirm -> {
                when (action) {
                    is Action.ConfirmCode -> {
                        // A repeated ConfirmCode keeps the Confirm state. Confirm has no
                        // RestartSession or code-edit branch, so those actions are ignored until a
                        // result action arrives.
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.H(ConfirmCodeEffect(state, action))
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.TechnicalFail -> {
                        // A technical failure returns to Content with the code cleared but the
                        // session untouched, so attemptsLeft is not reduced. The action's effect
                        // goes to O rather than H.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Content(
                                processId = state.processId,
                                session = state.session,
                                code = "",
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.O(TechnicalFailEffect(action))
                        stateHolder.H(TechnicalFailStateEffect(stateHolder))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.ConfirmFail -> {
                        // attemptsLeft comes from the action, not the old session. With 3 left, a
                        // wrong code arrives as ConfirmFail(2) and the Error state's session shows
                        // 2, while a limit error keeps 3.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Error(
                                processId = state.processId,
                                session = state.session.copy(attemptsLeft = action.attemptsLeft),
                                code = "",
                                failure = action.failure,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(ConfirmFailEffect(stateHolder))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.ConfirmSuccess -> {
                        // Success does not leave Confirm, so later actions other than the four
                        // handled here fall to the else branch.
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.O(ConfirmSuccessEffect())
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    else -> Transition(listOf(commonEffect), state)
                }
            }

            is State.Content -> {
                when (action) {
                    is Action.CodeChanged -> {
                        // CodeChanged does not store the code in Content; only UpdateCode below
                        // copies a new code into the state.
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.H(CodeChangedEffect(action, state))
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.RestartSession -> {
                        // A restart discards the session and the typed code, keeping only
                        // processId and nextSessionType.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Init(
                                processId = state.processId,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(RestartInitStateEffect(stateHolder))
                        stateHolder.H(RestartSessionEffect(state))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.ConfirmCode -> {
                        // The code for Confirm is taken from the action, not from the code held in
                        // Content.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Confirm(
                                processId = state.processId,
                                session = state.session,
                                code = action.code,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(ConfirmCodeStateEffect(stateHolder))
                        stateHolder.H(ContentConfirmCodeEffect(action, state))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.UpdateCode -> {
                        val stateHolder = StateWithEffects<State, Effect>(state.copy(code = action.code))
                        stateHolder.H(UpdateCodeEffect(stateHolder))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.NextAvailableSession -> {
                        // Both next-session actions leave the state unchanged; the forward variant
                        // hands its effect to O.
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.H(NextAvailableSessionEffect(state))
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.ForwardToNextAvailableSession -> {
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.O(ForwardToNextAvailableSessionEffect(state))
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    else -> Transition(listOf(commonEffect), state)
                }
            }

            is State.Error -> {
                when (action) {
                    is Action.CodeChanged -> {
                        // Editing the code after a rejection moves from Error to Content with the
                        // new code. The failure is dropped, but the session keeps its reduced
                        // attemptsLeft.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Content(
                                processId = state.processId,
                                session = state.session,
                                code = action.code,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(CodeChangedStateEffect(stateHolder))
                        stateHolder.H(CodeChangedErrorEffect(action, state))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.RestartSession -> {
                        // As in Content, a restart discards session, code and failure, and the old
                        // Error state is passed to RestartErrorEffect.
                        val stateHolder = StateWithEffects<State, Effect>(
                            State.Init(
                                processId = state.processId,
                                nextSessionType = state.nextSessionType
                            )
                        )
                        stateHolder.H(RestartErrorStateEffect(stateHolder))
                        stateHolder.H(RestartErrorEffect(state))
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.NextAvailableSession -> {
                        // Handled as in Content, but with separate effect builders that receive
                        // the Error state.
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.H(NextAvailableErrorEffect(state))
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    is Action.ForwardToNextAvailableSession -> {
                        val stateHolder = StateWithEffects<State, Effect>(state)
                        stateHolder.O(ForwardToNextAvailableErrorEffect(state))
                        stateHolder.H(commonEffect)
                        Transition(stateHolder.effects, stateHolder.state)
                    }

                    else -> Transition(listOf(commonEffect), state)
                }
            }
        }
    }
}
