/*
 * Talks to the 2FA server for one process by starting a session, confirming its code and checking
 * it, each returning a Result. Confirmation folds the API answer here and maps server error codes
 * to typed exceptions through mapError. Start and check are delegated to continuation objects that
 * are handed this holder.
 */
package collector

import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.api.ApiResponse
import ru.evtatia.sdk.two_fa.api.TwoFaApi
import ru.evtatia.sdk.two_fa.api.method.ConfirmAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.CodeExpiredException
import ru.evtatia.sdk.two_fa.exception.ConfirmLimitException
import ru.evtatia.sdk.two_fa.exception.TwoFaException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.repository.CheckAuthSessionContinuation
import ru.evtatia.sdk.two_fa.repository.StartAuthSessionContinuation

/** The 2FA repository: starts sessions, confirms their codes and checks them on the 2FA server. */
class Class2faApiHolder(val api: TwoFaApi) {

    /**
     * Builds the API client from the config's host and access token.
     */
    constructor(config: Config) : this(TwoFaApi.create(config.apiHost, config.accessToken))

    /** The failure a server's error answer stands for. */
    fun mapError(failure: ApiResponse.Failure): TwoFaException = when (failure.code) {
        // Known codes become their specific exceptions, keeping the server's message; any other
        // code becomes a generic TwoFaException that keeps the code, message and cause.
        WrongCodeException.WRONG_CODE -> WrongCodeException(failure.message)
        CodeExpiredException.CODE_EXPIRED -> CodeExpiredException(failure.message)
        ConfirmLimitException.CONFIRM_LIMIT -> ConfirmLimitException(failure.message)
        else -> TwoFaException(failure.code, failure.message, failure.cause)
    }

    suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<Session> =
        StartAuthSessionContinuation(this, processId, sessionType)()

    /** Confirms the session's [code]; a success carries the token that proves it. */
    suspend fun confirmCodeRequest(processId: String, code: String): Result<String> =
        api.authSessionConfirmPost(ConfirmAuthSessionApiRequest(processId, code)).fold(
            onSuccess = { Result.success(it.target.authSessionToken) },
            onFailure = { Result.failure(mapError(it)) },
            processException = { Result.failure(it) },
        )

    suspend fun checkAuthSession(processId: String, authSessionToken: String): Result<String?> =
        CheckAuthSessionContinuation(this, processId, authSessionToken)()
}
