package ru.evtatia.sdk.auth.password.enter.impl

import handler.BaseEffectHandler
import routing.RouteHost
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.enter.EnterPasswordCommand
import ru.evtatia.sdk.auth.password.enter.n_2

/**
 * The password-enter screen's interactor for the process [process]: its commands run in
 * [handler] on the sign-in server.
 */
class PasswordEnterInteractor(private val handler: BaseEffectHandler, private val process: Process) : RouteHost {

    override suspend fun start(): n_2 = ru.evtatia.sdk.auth.password.enter.l(process.processType)

    /** The next step; a refused password keeps its failure, no answer is shown by the view. */
    override suspend fun enterPassword(password: String?): n_2 =
        handler.execute(EnterPasswordCommand(process.processType, password.orEmpty(), process.processId)) as n_2

    /** The recovery process, as the next step. */
    override suspend fun recoverPassword(): n_2 =
        handler.execute(EnterPasswordCommand(ProcessType.PASSWORD_RECOVERY, "", process.processId)) as n_2
}
