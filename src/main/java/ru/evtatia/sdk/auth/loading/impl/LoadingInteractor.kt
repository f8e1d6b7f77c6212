package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeSberRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeVkRequest
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.loading.SberOauthResult
import ru.evtatia.sdk.auth.loading.VkIdOauthResult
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

    override suspend fun start(): v_2 = next(steps.create(processType))

    /**
     * A social provider's answer goes to the login process's OAuth step; the process goes on
     * from its next step. The flow was started here: what a later screen hands back ends it.
     */
    override suspend fun handle(action: v_2): v_2 = when (action) {
        is SberOauthResult -> next(
            steps.enterOauthCode(
                action.process,
                SocialAccountEnterOauthCodeSberRequest(action.uri.getQueryParameter("code"), action.uri.getQueryParameter("state"), action.scheme),
            ),
        )
        is VkIdOauthResult ->
            next(steps.enterOauthCode(action.process, SocialAccountEnterOauthCodeVkRequest(action.silentToken, action.uuid, action.language)))
        else -> ru.evtatia.sdk.auth.loading.d_2
    }

    private fun next(process: Result<Process>): v_2 = process.fold(
        onSuccess = {
            when (it) {
                is LoginProcessEnterOauthCode -> ru.evtatia.sdk.auth.loading.q_2(it)
                is LoginProcess -> ru.evtatia.sdk.auth.loading.u_2(it, forceLogin)
                else -> ru.evtatia.sdk.auth.loading.r(it)
            }
        },
        onFailure = { ru.evtatia.sdk.auth.loading.k_2(it) },
    )
}
