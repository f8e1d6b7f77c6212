package ru.evtatia.sdk.auth.api.signIn

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.model.FinishErrorResponse
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.FinishSuccessResponse
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.toResult
import ru.evtatia.sdk.two_fa.api.ApiResponse

/** The sign-in server's calls of a signed-in user, sent with the user's [authorization]. */
class SignInApi(private val calls: Calls, private val authorization: String) {
    constructor(config: ApiConfig) : this(config.create(Calls::class.java), config.authorization)

    suspend fun confirmQr(request: QrConfirmRequest) = calls.confirmQr(authorization, request)

    interface Calls {
        /** Signs in the web session waiting on a QR [request]'s code: answers its (aux) access token. */
        @POST("sign-in/qr/confirm")
        suspend fun confirmQr(@Header("Authorization") authorization: String, @Body request: QrConfirmRequest): ApiResponse<FinishResponse>
    }
}

data class QrConfirmRequest(val code: String, val clientId: String)

/** The signed-in user's sign-ins elsewhere, for the client [clientId]; a failure is a Failure. */
class SignInRepository(@JvmField val signInApi: SignInApi, @JvmField val clientId: String) {
    /** Confirms the QR sign-in [code]: the access token the other session gets. */
    suspend fun confirmQr(code: String): Result<String> = signInApi.confirmQr(QrConfirmRequest(code, clientId)).toResult().mapCatching {
        when (it) {
            is FinishSuccessResponse -> it.accessToken
            is FinishErrorResponse -> throw it.error.toFailure()
        }
    }
}
