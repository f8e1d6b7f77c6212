package ru.evtatia.sdk.auth.password.enter.impl

import routing.RouteHost
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.enter.n_2

/** The password-enter screen's interactor for the process [process], on the sign-in server. */
class PasswordEnterInteractor(private val steps: ProcessSteps, private val process: Process) : RouteHost {

    override suspend fun start(): n_2 = ru.evtatia.sdk.auth.password.enter.l(process.processType)

    /** The next step; a refused password keeps its failure, no answer is shown by the view. */
    override suspend fun enterPassword(password: String?): n_2 = answer(steps.enterPassword(process, password.orEmpty()))

    /** The recovery process, as the next step. */
    override suspend fun recoverPassword(): n_2 = answer(steps.recoverPassword(process))

    private fun answer(result: Result<Process>): n_2 = result.fold(
        onSuccess = { ru.evtatia.sdk.auth.password.enter.b_2(it) },
        onFailure = {
            if (it is FeatureFailure) ru.evtatia.sdk.auth.password.enter.e_2(it) else ru.evtatia.sdk.auth.password.enter.f_2(it)
        },
    )
}
