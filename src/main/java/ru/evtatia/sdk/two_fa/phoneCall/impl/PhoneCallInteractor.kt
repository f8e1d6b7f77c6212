package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/** Runs the phone-call session's requests and answers with the reducer's actions. */
internal interface PhoneCallInteractor {
    suspend fun startSession(processId: String): PhoneCall.Action
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action
}
