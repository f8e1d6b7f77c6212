/*
 * Turns repository results for SMS session start and code confirmation into reducer Actions.
 * Failures therefore reach the state machine as Action values rather than as thrown errors.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import collector.Class2faApiHolder
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.CodeExpiredException
import ru.evtatia.sdk.two_fa.exception.TwoFaException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action

internal class SmsConfirmInteractor(private val apiHolder: Class2faApiHolder) : SmsInteractor{
    override suspend fun startSession(processId: String): Action {
        // The session type is fixed to SMS. The holder must return a SessionSms on success and a
        // TwoFaException on failure, because the casts below throw ClassCastException for any
        // other type.
        val apiResult = apiHolder.startAuthSession(processId = processId, sessionType = SessionType.SMS)
        return apiResult.fold(
            onSuccess = {
                val session = it as SessionSms
                Action.SessionStartSuccess(session = session)
            },
            onFailure = {
                val failure = it as TwoFaException
                Action.SessionStartFail(failure = failure)
            }
        )
    }

    override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int) : Action {
        val apiResult = apiHolder.confirmCodeRequest(processId, code)
        // Only a wrong code uses up an attempt. With attemptsLeft 3, WrongCodeException gives
        // ConfirmFail with 2 and CodeExpiredException keeps 3. Any other TwoFaException becomes
        // TechnicalFail and leaves the count alone.
        return apiResult.fold(
            onSuccess = {
                Action.ConfirmSuccess
            },
            onFailure = {
                when(val failure = it as TwoFaException){
                    is WrongCodeException -> Action.ConfirmFail(failure = failure, attemptsLeft = attemptsLeft - 1)
                    is CodeExpiredException -> Action.ConfirmFail(failure = failure, attemptsLeft = attemptsLeft)
                    else -> Action.TechnicalFail(failure)
                }

            })
    }
}
