/*
 * Wraps each login-process endpoint of the sign-in server in a suspend call that passes the
 * process id and the stored Authorization value, and converts the API answer to a Result through
 * toResult. It holds only the API and that value.
 */
package repository

import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.method.ConfirmCodeRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.auth.api.toResult

/** The login process on the sign-in server; each answer is a result whose failure is a Failure. */
class LoginRepository(private val api: LoginApi, private val authorization: String) {

    /**
     * The config both creates the LoginApi client and supplies the Authorization value sent with
     * every call.
     */
    constructor(config: ApiConfig) : this(config.create(LoginApi::class.java), config.authorization)

    suspend fun start(processId: String): Result<ProcessResponse> = api.start(processId, authorization).toResult()

    suspend fun enterPassword(processId: String, request: LoginEnterPasswordRequest): Result<LoginEnterPasswordResponse> =
        api.enterPassword(processId, request, authorization).toResult()

    suspend fun requestPhoneCode(processId: String): Result<ProcessResponse> = api.requestPhoneCode(processId, authorization).toResult()

    /**
     * The code is wrapped in a ConfirmCodeRequest body.
     */
    suspend fun confirmPhone(processId: String, code: String): Result<ProcessResponse> =
        api.confirmPhone(processId, ConfirmCodeRequest(code), authorization).toResult()

    /**
     * The chosen account's uid is sent in a SelectAccountRequest body.
     */
    suspend fun selectAccount(processId: String, uid: String): Result<ProcessResponse> =
        api.selectAccount(processId, ru.evtatia.sdk.auth.api.login.method.SelectAccountRequest(uid), authorization).toResult()

    suspend fun recoverPassword(processId: String): Result<ProcessResponse> = api.recoverPassword(processId, authorization).toResult()

    suspend fun enterOauthCode(processId: String, request: ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest): Result<ProcessResponse> =
        api.enterOauthCode(processId, request, authorization).toResult()

    /**
     * Unlike the step calls, finish answers with a FinishResponse rather than a ProcessResponse.
     */
    suspend fun finish(processId: String): Result<FinishResponse> = api.finish(processId, authorization).toResult()
}
