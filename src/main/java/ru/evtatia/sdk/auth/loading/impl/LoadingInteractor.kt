package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.loading.v_2

/**
 * The loading screen's interactor: creates a process of [processType] on the sign-in server and
 * starts it. A login process opens as a login process ([forceLogin] as the host asks), another as
 * the route of its process.
 */
class LoadingInteractor(
    private val steps: ProcessSteps,
    private val processType: ProcessType,
    private val forceLogin: Boolean = false,
) : LoadingDependency {

    override suspend fun start(): v_2 = steps.create(processType).fold(
        onSuccess = {
            if (it is LoginProcess) ru.evtatia.sdk.auth.loading.u_2(it, forceLogin) else ru.evtatia.sdk.auth.loading.r(it)
        },
        onFailure = { ru.evtatia.sdk.auth.loading.k_2(it) },
    )

    /** The flow was started here: what a later screen hands back ends it. */
    override suspend fun handle(action: v_2): v_2 = ru.evtatia.sdk.auth.loading.d_2
}
