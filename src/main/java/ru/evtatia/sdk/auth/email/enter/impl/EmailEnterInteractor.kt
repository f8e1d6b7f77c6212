package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmState
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaWaitState
import ru.evtatia.sdk.auth.email.enter.n_2
import services.ServiceHolder

/** The email-enter screen's interactor for the process [process], on the sign-in server. */
class EmailEnterInteractor(private val steps: ProcessSteps, private var process: Process) : ServiceHolder {

    override suspend fun setEmail(processType: ProcessType, email: String): n_2 = answer(steps.setEmail(process, email))

    override suspend fun proceed(processType: ProcessType): n_2 = answer(steps.proceed(process))

    override suspend fun restartProcess(): n_2 = answer(steps.start(process.processType, process.processId))

    /** A process waiting for its second factor is one to go on with; another is the next step. */
    private fun answer(result: Result<Process>): n_2 = result.fold(
        onSuccess = {
            process = it
            if (it is TwoFaConfirmState || it is TwoFaWaitState) ru.evtatia.sdk.auth.email.enter.k_2(it)
            else ru.evtatia.sdk.auth.email.enter.l(it)
        },
        onFailure = { ru.evtatia.sdk.auth.email.enter.d_2(it as Failure) },
    )
}
