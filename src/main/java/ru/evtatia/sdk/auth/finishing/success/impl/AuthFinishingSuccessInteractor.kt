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
    /** The interactor of the flow's repositories: finishes the process at [resultData]'s current step. */
    constructor(
        enrollment: ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository, login: repository.LoginRepository, steps: ProcessSteps,
        accounts: ru.evtatia.sdk.auth.api.account.AccountRepository, config: ru.evtatia.sdk.auth.Config, resultData: ru.evtatia.sdk.auth.ResultData,
    ) : this(steps, resultData.process!!)

    override suspend fun finish(): ru.evtatia.sdk.auth.finishing.success.i_2 = steps.finish(process).fold(
        onSuccess = { ru.evtatia.sdk.auth.finishing.success.h_2(process.processType, it, process, bindSocialAccountResult) },
        onFailure = { ru.evtatia.sdk.auth.finishing.success.a_2(process.processType, it, process) },
    )
}
