/*
 * Drives the SMS confirmation screen: given the current State and an incoming Action, it picks the
 * next State and builds the effects to run, then returns both as a ReduceResult. A flow moves
 * through Init, InitialError, Content, Confirm and Error, while the effects reach the server
 * through the interactor. Each handled branch wraps the next state in an EffectAccumulator and
 * passes effects to a_2.H or a_2.O in a fixed order. It then reads the accumulator's effects and
 * state back. Any action not handled for the current state returns only the noop effect and leaves
 * the state unchanged.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import android.support.v4.media.session.a_2
import mvi.EffectAccumulator
import mvi.Noop
import mvi.ReduceResult
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

/**
 * The properties are public so the effect classes built here can reach the runners, the noop
 * effect and the interactor through the reducer instance they receive.
 */
internal class SmsConfirmReducer(
    val stateRunner: mvi.StateEffectRunner,
    val actionRunner: mvi.ActionEffectRunner,
    val noopEffect: Noop,
    val interactor: SmsConfirmInteractor,
    val logAnalytics: SmsConfirm.AnalyticsLogger?
) : (State, Action) -> ReduceResult {
    override fun invoke(state: State, action: Action): ReduceResult {
        // Analytics sees the incoming state and action before the transition, and only when a
        // logger is supplied.
        logAnalytics?.invoke(state, action)
        return when (state) {
            is State.Init -> when (action) {
                is Action.SessionStartSuccess -> EffectAccumulator(
                    State.Content(
                        processId = state.processId,
                        session = action.session,
                        code = ""
                    ) as State
                ).let {
                    // The new Content state starts with an empty code. The cast widens the
                    // accumulator's type to State, and InitSuccessEffect receives this same
                    // accumulator.
                    a_2.H(it, InitSuccessEffect(this, it))
                    ReduceResult(it.effects, it.state)
                }
                is Action.SessionStartFail -> EffectAccumulator(
                    State.InitialError(
                        processId = state.processId,
                        failure = action.failure
                    ) as State
                ).let {
                    // A failed start keeps the process id and the failure in InitialError, so a
                    // later RestartSession can retry with the same id.
                    a_2.H(it, InitFailEffect(this, it))
                    ReduceResult(it.effects, it.state)
                }
                else -> ReduceResult(listOf(noopEffect), state)
            }
            is State.InitialError -> when (action) {
                is Action.RestartSession -> {
                    EffectAccumulator(
                        State.Init(
                            processId = state.processId
                        ) as State
                    ).let {
                        a_2.H(it, RestartInitEffect(this, it))
                        // RestartSessionEffect gets the old InitialError state, as its constructor
                        // requires, rather than the new Init state, and reads that state's
                        // processId.
                        a_2.H(it, RestartSessionEffect(this, state))
                        ReduceResult(it.effects, it.state)
                    }
                }
                else -> ReduceResult(listOf(noopEffect), state)
            }
            is State.Confirm -> when (action) {
                is Action.ConfirmCode ->
                    EffectAccumulator(
                        state = state
                    ).let {
                        // While a confirmation is in progress, ConfirmCode leaves the state as it
                        // is and builds ConfirmCodeEffect from the current state and action. The
                        // noop effect follows it.
                        a_2.H(it, ConfirmCodeEffect(this, state, action))
                        a_2.H(it, noopEffect)
                        ReduceResult(it.effects, it.state)
                    }
                is Action.ConfirmSuccess ->
                    EffectAccumulator(state = state).let {
                        // ConfirmSuccess keeps the Confirm state. ConfirmSuccessHandler gets only
                        // the reducer and is passed to a_2.O rather than a_2.H.
                        a_2.O(it, ConfirmSuccessHandler(this))
                        a_2.H(it, noopEffect)
                        ReduceResult(it.effects, it.state)
                    }
                is Action.ConfirmFail -> EffectAccumulator(
                    state = State.Error(
                        processId = state.processId,
                        session = state.session.copy(attemptsLeft = action.attemptsLeft),
                        code = "",
                        failure = action.failure
                    ) as State
                ).let {
                    // A failed confirmation clears the code and copies the session with the count
                    // the interactor computed. For example, 3 attempts left and a wrong code give
                    // an Error state whose session has attemptsLeft 2.
                    a_2.H(it, ConfirmFailHandler(this, it))
                    ReduceResult(it.effects, it.state)
                }
                is Action.TechnicalFail -> {
                    EffectAccumulator(
                        state = State.Content(
                            processId = state.processId,
                            session = state.session,
                            code = ""
                        ) as State
                    ).let {
                        // A technical failure returns to Content with an empty code and the same
                        // session, so the attempt count is untouched. The failing action and the
                        // new state go to separate effects.
                        a_2.O(it, TechnicalFailEffect(this, action))
                        a_2.H(it, TechnicalFailShowEffect(this, it))
                        ReduceResult(it.effects, it.state)
                    }
                }
                else -> ReduceResult(listOf(noopEffect), state)
            }
            is State.Content -> when (action) {
                is Action.CodeChanged ->
                    EffectAccumulator(state).let {
                        // Typing in Content keeps the state as it is. CodeChangedEffect receives
                        // the action, the state and the reducer, and the noop effect follows.
                        a_2.H(
                            it,
                            CodeChangedEffect(
                                action,
                                state,
                                this
                            )
                        )
                        a_2.H(it, noopEffect)
                        ReduceResult(it.effects, it.state)
                    }
                is Action.ConfirmCode ->
                    EffectAccumulator(
                        state = State.Confirm(
                            processId = state.processId,
                            session = state.session,
                            code = action.code
                        ) as State
                    ).let {
                        a_2.H(it, ConfirmStartEffect(this, it))
                        // Submitting moves to Confirm with the submitted code.
                        // ConfirmCodeStartEffect gets the Content state from before the move, not
                        // the new Confirm state.
                        a_2.H(it, ConfirmCodeStartEffect(action, state, this))
                        ReduceResult(it.effects, it.state)
                    }
                is Action.RestartSession ->
                    EffectAccumulator(
                        State.Init(
                            processId = state.processId
                        ) as State
                    ).let {
                        // A restart from Content goes back to Init with the same process id, and
                        // the old Content state goes to RestartContentEffect.
                        a_2.H(it, RestartStateEffect(this, it))
                        a_2.H(it, RestartContentEffect(this, state))
                        ReduceResult(it.effects, it.state)
                    }
                is Action.UpdateCode -> EffectAccumulator(
                    state = state.copy(code = action.code)
                ).let {
                    // UpdateCode is the only Content action here that copies the Content state
                    // with a new code.
                    a_2.H(it, UpdateCodeEffect(this, it))
                    ReduceResult(it.effects, it.state)
                }

                is Action.ShowHelp -> EffectAccumulator(state).let {
                    // Help leaves the state unchanged, and ShowHelpEffect needs only the reducer.
                    a_2.O(it, ShowHelpEffect(this))
                    a_2.H(it, noopEffect)
                    ReduceResult(it.effects, it.state)
                }
                else -> ReduceResult(listOf(noopEffect), state)
            }
            is State.Error -> when (action) {
                is Action.CodeChanged ->
                    EffectAccumulator(
                        state = State.Content(
                            processId = state.processId,
                            session = state.session,
                            code = action.code
                        ) as State
                    ).let {
                        // Editing the code after an error switches to Content with the new code,
                        // which drops the failure. The session, including its reduced attempt
                        // count, carries over.
                        a_2.H(it, ErrorCodeChangedEffect(this, it))
                        a_2.H(it, ErrorCodeActionEffect(this, action, state))
                        ReduceResult(it.effects, it.state)
                    }
                is Action.RestartSession ->
                    EffectAccumulator(
                        State.Init(
                            processId = state.processId
                        ) as State
                    ).let {
                        // A restart from Error goes back to Init, and the Error state is handed to
                        // ErrorRestartStateEffect.
                        a_2.H(it, ErrorRestartEffect(this, it))
                        a_2.H(it, ErrorRestartStateEffect(this, state))
                        ReduceResult(it.effects, it.state)
                    }
                is Action.ShowHelp -> EffectAccumulator(state).let {
                    // Help in Error keeps the Error state, so the failure stays in the state.
                    a_2.O(it, ErrorShowHelpEffect(this))
                    a_2.H(it, noopEffect)
                    ReduceResult(it.effects, it.state)
                }
                else -> ReduceResult(listOf(noopEffect), state)
            }
        }
    }
}
