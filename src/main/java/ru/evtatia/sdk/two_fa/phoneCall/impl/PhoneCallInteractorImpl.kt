/*
 * Turns repository results for the phone-call confirmation flow into PhoneCall.Action values for
 * the reducer. startSession asks the repository to open a CALL session, and confirmCode checks a
 * code for the process. Both methods map the success branch and the failure branch of the returned
 * Result to actions.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import collector.Class2faApiHolder

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ApiException
import ru.evtatia.sdk.two_fa.exception.ConfirmLimitException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class PhoneCallInteractorImpl(
    val repository: Class2faApiHolder
) : PhoneCallInteractor {

    override suspend fun startSession(processId: String): PhoneCall.Action {
        return repository.startAuthSession(processId, SessionType.CALL).map { session ->
            PhoneCall.Action.SessionStartSuccess(session as SessionPhoneCall)
        }.getOrElse { error ->
            PhoneCall.Action.SessionStartFail(error as ApiException)
        }
    }

    /**
     * @param code пароль пользователя
     * @param attemptsLeft количество оставшихся попыток
     */
    override suspend fun confirmCode(
        processId: String,
        code: String,
        attemptsLeft: Int
    ): PhoneCall.Action {
        val result = repository.confirmCodeRequest(processId, code)
        // A null exception means the request succeeded, and the given attemptsLeft is then not
        // used.
        val e = result.exceptionOrNull()
        return if (e == null) {
            PhoneCall.Action.ConfirmSuccess
        } else {
            // Example with attemptsLeft = 3: a limit error yields ConfirmFail with 3 unchanged,
            // and any other ApiException becomes TechnicalFail, which carries no attempt count.
            when (e as ApiException) {
                // неверный код расходует одну попытку
                is WrongCodeException -> {
                    PhoneCall.Action.ConfirmFail(e, attemptsLeft - 1)
                }

                is ConfirmLimitException -> {
                    PhoneCall.Action.ConfirmFail(e, attemptsLeft)
                }

                else -> PhoneCall.Action.TechnicalFail(e)
            }
        }
    }
}
