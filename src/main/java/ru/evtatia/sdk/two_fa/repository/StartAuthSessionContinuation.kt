/*
 * Starts an authentication session of the requested type for a process and returns it as the
 * domain Session model, wrapped in a Kotlin Result.
 */
package ru.evtatia.sdk.two_fa.repository

import collector.Class2faApiHolder
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionType

class StartAuthSessionContinuation(
    private val apiHolder: Class2faApiHolder,
    private val processId: String,
    private val sessionType: SessionType
) : suspend () -> Result<Session> {
    override suspend operator fun invoke(): Result<Session> {
        val api = apiHolder.api
        // valueOf maps by constant name, so each SessionType constant needs an ApiSessionType
        // constant of the same name. If one is missing, it throws IllegalArgumentException before
        // any request is sent.
        val sessionTypeDto = ApiSessionType.valueOf(sessionType.name)
        return api.authSessionStartPost(
            StartAuthSessionApiRequest(
                processId = processId,
                sessionType = sessionTypeDto
            )
        ).fold(
            onSuccess = {
                val session = it.target
                Result.success(session.toDomain())
            },
            onFailure = {
                Result.failure(apiHolder.mapError(it))
            },
            processException = { exception ->
                Result.failure(exception)
            }
        )
    }
}
