package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps

/**
 * The finishing-success screen's interactor: finishes [process] on the sign-in server. The result
 * carries the process type, the access token, the process and [bindSocialAccountResult]; a failure
 * carries the failure and the process.
 */
class AuthFinishingSuccessInteractor(
    private val steps: ProcessSteps,
    private val process: Process,
    private val bindSocialAccountResult: Any? = null,
) : i_2 {
    override suspend fun finish(): ru.evtatia.sdk.auth.finishing.success.i_2 = steps.finish(process).fold(
        onSuccess = { ru.evtatia.sdk.auth.finishing.success.h_2(process.processType, it, process, bindSocialAccountResult) },
        onFailure = { ru.evtatia.sdk.auth.finishing.success.a_2(process.processType, it, process) },
    )
}
