/*
 * Runs one email-confirm action as a suspend lambda returning Any, with the constructor's variant
 * choosing the branch and the action cast to that branch's event type. Some branches hand the
 * action to the EmailConfirmInteractorImpl taken from the business logic's dependency. One branch
 * pushes a ShowFailure through the action runner. The rest compute a follow-up event locally from
 * the action's fields.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import logic.EmailConfirmBusinessLogic
import mvi.ActionEffectRunner
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.CodeComplete
import ru.evtatia.sdk.auth.email.confirm.CodeIncomplete
import ru.evtatia.sdk.auth.email.confirm.ConfirmCode
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.HandleFailure
import ru.evtatia.sdk.auth.email.confirm.ProcessExpired
import ru.evtatia.sdk.auth.email.confirm.RestartProcess
import ru.evtatia.sdk.auth.email.confirm.ShowFailure
import ru.evtatia.sdk.auth.email.confirm.Submit
import ru.evtatia.sdk.auth.email.confirm.SubmitCode

internal class ConfirmEffectLambda(
    private val businessLogic: EmailConfirmBusinessLogic,
    private val action: EmailConfirmEvent,
    // Selects which action handler this lambda runs
    private val variant: Int
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        // The action must match its variant's expected type or the cast throws ClassCastException;
        // unlisted variants, such as 3, fall to the CodeChanged branch.
        return when (variant) {
            0, 5 -> {
                val interactor = businessLogic.dependency as EmailConfirmInteractorImpl
                interactor.confirmCode(action as ConfirmCode)
            }
            1, 6 -> {
                val interactor = businessLogic.dependency as EmailConfirmInteractorImpl
                interactor.restartProcess(action as RestartProcess)
            }
            2 -> {
                (businessLogic.actionRunner as ActionEffectRunner)(ShowFailure((action as HandleFailure).failure))
                // Returns Unit because the effect is dispatched through the runner rather than
                // returned.
                Unit
            }
            4 -> {
                val interactor = businessLogic.dependency as EmailConfirmInteractorImpl
                val submitCode = action as SubmitCode
                val processType = submitCode.processType
                val processId = submitCode.processId
                // expireAt must be strictly after the current time, so a time equal to now counts
                // as expired.
                val expireAt = submitCode.expireAt
                // Submits only while the process has not expired yet
                if (expireAt.isAfter(interactor.timeProvider.currentDateTime())) {
                    Submit(processType, processId)
                } else {
                    ProcessExpired
                }
            }
            else -> {
                val codeChanged = action as CodeChanged
                val code = codeChanged.code
                val codeLength = codeChanged.codeLength
                // A code at least codeLength long counts as complete: 6 characters with codeLength
                // 6 gives CodeComplete, while 5 gives CodeIncomplete.
                if (code.length >= codeLength) {
                    CodeComplete(code, codeLength)
                } else {
                    CodeIncomplete(code, codeLength)
                }
            }
        }
    }
}
