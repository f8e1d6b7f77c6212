package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State

/** Runs the SMS session's requests and answers with the reducer's actions. */
internal interface SmsInteractor {
    suspend fun startSession(processId: String): Action
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): Action
}

/** A failed start and the interactor that starts the session again. */
internal class InitialErrorContext(val interactor: SmsInteractor, val initialError: State.InitialError)
