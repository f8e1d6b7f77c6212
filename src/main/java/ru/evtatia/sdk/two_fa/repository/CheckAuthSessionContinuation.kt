/*
 * Calls the auth-session check endpoint for one process and auth token and turns its three-way
 * outcome into a Kotlin Result that holds the reported status string.
 */
package ru.evtatia.sdk.two_fa.repository

import collector.Class2faApiHolder
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiRequest

class CheckAuthSessionContinuation(
    private val apiHolder: Class2faApiHolder,
    private val processId: String,
    private val authToken: String
) : suspend () -> Result<String?> {
    override suspend operator fun invoke(): Result<String?> {
        val api = apiHolder.api
        val apiResponse = api.authSessionCheckPost(
            CheckAuthSessionApiRequest(
                processId = processId,
                authSessionToken = authToken
            )
        )
        // API errors go through apiHolder.mapError, so callers get the holder's exception type.
        // Exceptions raised while processing pass through unchanged. A success yields the response
        // status, which may be null.
        return apiResponse.fold(
            onSuccess = {
                val authCheckSuccessResponse = it.target as AuthCheckSuccessResponse
                Result.success(authCheckSuccessResponse.status)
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
