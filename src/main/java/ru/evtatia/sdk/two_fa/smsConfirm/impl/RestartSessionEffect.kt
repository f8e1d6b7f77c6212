/*
 * An effect that starts a new session through the reducer's interactor, using the process id of
 * the InitialError state it was built with.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

internal class RestartSessionEffect(
    private val reducer: SmsConfirmReducer,
    private val state: State.InitialError
) : suspend () -> Action {
    override suspend operator fun invoke(): Action =
        reducer.interactor.startSession(state.processId)
}
