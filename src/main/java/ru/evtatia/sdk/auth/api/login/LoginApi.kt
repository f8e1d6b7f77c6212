/*
 * Retrofit declarations of the login process's steps. All are POSTs under login/{processId} that
 * send the Authorization header. Most answers are a ProcessResponse whose process is the next
 * LoginProcess, and the subtypes line up with the calls: EnterPassword with enterPassword,
 * ConfirmPhone with requestPhoneCode then confirmPhone, SelectAccount with selectAccount,
 * EnterOauthCode with enterOauthCode, and Success with finish.
 */
package ru.evtatia.sdk.auth.api.login

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.login.method.ConfirmCodeRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.two_fa.api.ApiResponse

/** The login process's calls. */
interface LoginApi {
    @POST("login/{processId}/start")
    suspend fun start(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    /**
     * Unlike the other steps, its answer has its own type, LoginEnterPasswordResponse, whose
     * success holds a LoginProcess rather than any Process.
     */
    @POST("login/{processId}/password")
    suspend fun enterPassword(
        @Path("processId") processId: String,
        @Body request: LoginEnterPasswordRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<LoginEnterPasswordResponse>

    /**
     * Asks the server to send the SMS code that confirmPhone then checks in a ConfirmCodeRequest.
     */
    @POST("login/{processId}/phone/code")
    suspend fun requestPhoneCode(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    @POST("login/{processId}/phone/confirm")
    suspend fun confirmPhone(
        @Path("processId") processId: String,
        @Body request: ConfirmCodeRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    /**
     * The body is the uid of the Account chosen from the process's list.
     */
    @POST("login/{processId}/select-account")
    suspend fun selectAccount(
        @Path("processId") processId: String,
        @Body request: ru.evtatia.sdk.auth.api.login.method.SelectAccountRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    /** Starts the password recovery of the login process's account. */
    @POST("login/{processId}/recover-password")
    suspend fun recoverPassword(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    /** The social provider's answer for the OAuth step. */
    @POST("login/{processId}/oauth-code")
    suspend fun enterOauthCode(
        @Path("processId") processId: String,
        @Body request: ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    /**
     * Used once the process reaches LoginProcessSuccess. A FinishSuccessResponse carries the
     * user's access token.
     */
    @POST("login/{processId}/finish")
    suspend fun finish(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<FinishResponse>
}
