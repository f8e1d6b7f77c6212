/*
 * An effect that retries starting a session for the process id held in the initial error context,
 * and yields the interactor's resulting Action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action

internal class ConfirmFailEffect (
    private val context: InitialErrorContext
) : suspend () -> Action {

    override suspend fun invoke(): Action =
        context.interactor.startSession(processId = context.initialError.processId)
}
