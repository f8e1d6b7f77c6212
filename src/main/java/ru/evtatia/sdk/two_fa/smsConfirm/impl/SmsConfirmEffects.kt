package ru.evtatia.sdk.two_fa.smsConfirm.impl

import mvi.StateWithEffects
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Effect
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

/** Shows the view the state that the transition left in [accumulator]. */
internal class PushStateEffect(
    private val reducer: SmsConfirmReducer,
    private val accumulator: StateWithEffects<*, *>
) : suspend () -> Unit {
    override suspend fun invoke() = reducer.stateRunner(accumulator.state)
}

internal typealias InitSuccessEffect = PushStateEffect
internal typealias InitFailEffect = PushStateEffect
internal typealias RestartInitEffect = PushStateEffect
internal typealias ConfirmFailHandler = PushStateEffect
internal typealias TechnicalFailShowEffect = PushStateEffect
internal typealias ConfirmStartEffect = PushStateEffect
internal typealias RestartStateEffect = PushStateEffect
internal typealias UpdateCodeEffect = PushStateEffect
internal typealias ErrorCodeChangedEffect = PushStateEffect
internal typealias ErrorRestartEffect = PushStateEffect

/** Starts a new SMS session for the process of the state being left. */
internal class StartSessionEffect(
    private val reducer: SmsConfirmReducer,
    private val state: State
) : suspend () -> Action {
    override suspend fun invoke(): Action = reducer.interactor.startSession(state.processId)
}

internal typealias RestartContentEffect = StartSessionEffect
internal typealias ErrorRestartStateEffect = StartSessionEffect

/** Checks the submitted code, spending one of the session's attempts if it is wrong. */
internal class ConfirmCodeEffect(
    private val reducer: SmsConfirmReducer,
    private val state: State.Confirm,
    private val action: Action.ConfirmCode
) : suspend () -> Action {
    override suspend fun invoke(): Action =
        reducer.interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft)
}

/** Hands ConfirmCode on to the Confirm state, which sends it. */
internal class ConfirmCodeStartEffect(
    private val action: Action.ConfirmCode,
    private val state: State.Content,
    private val reducer: SmsConfirmReducer
) : suspend () -> Action {
    override suspend fun invoke(): Action = action
}

/** The typed code is stored; once it has the session's length it is sent. */
internal fun codeAction(code: String, codeLength: Int): Action =
    if (code.length >= codeLength) Action.ConfirmCode(code) else Action.UpdateCode(code)

internal class CodeChangedEffect(
    private val action: Action.CodeChanged,
    private val state: State.Content,
    private val reducer: SmsConfirmReducer
) : suspend () -> Action {
    override suspend fun invoke(): Action = codeAction(action.code, state.session.codeLength)
}

internal class ErrorCodeActionEffect(
    private val reducer: SmsConfirmReducer,
    private val action: Action.CodeChanged,
    private val state: State.Error
) : suspend () -> Action {
    override suspend fun invoke(): Action = codeAction(action.code, state.session.codeLength)
}

/** Tells the view the code is confirmed. */
internal class ConfirmSuccessHandler(private val reducer: SmsConfirmReducer) : suspend () -> Unit {
    override suspend fun invoke() = reducer.actionRunner(Effect.ConfirmSuccess)
}

/** Tells the view that the check failed for a reason other than the code. */
internal class TechnicalFailEffect(
    private val reducer: SmsConfirmReducer,
    private val action: Action.TechnicalFail
) : suspend () -> Unit {
    override suspend fun invoke() = reducer.actionRunner(Effect.TechnicalFail(action.failure))
}

/** Opens the confirmation help. */
internal class ShowHelpEffect(private val reducer: SmsConfirmReducer) : suspend () -> Unit {
    override suspend fun invoke() = reducer.actionRunner(Effect.ShowHelp)
}

internal typealias ErrorShowHelpEffect = ShowHelpEffect
