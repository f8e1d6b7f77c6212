/*
 * Retrofit declarations of the registration process's steps, all POSTs under
 * registration/v2/{processId}. Besides start, the calls set the email and confirm it with a code,
 * set the password, set the phone, request a phone code and confirm it, proceed and finish. Every
 * call sends the Authorization header. Each returns a ProcessResponse whose process is the next
 * step, except finish, which returns the access token or a refusal. Retrofit binds parameters by
 * their annotations, not their position, so the differing orders of body and header below change
 * only the Kotlin signatures callers must match.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.login.method.ConfirmCodeRequest
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.two_fa.api.ApiResponse

/** The registration process's calls; [authorization] is the Authorization header's value. */
interface RegistrationV2Api {
    /**
     * start and startWithLocation POST to the same path. Retrofit leaves out a header whose value
     * is null, so startWithLocation with a null location sends the same request as start.
     */
    @POST("registration/v2/{processId}/start")
    suspend fun start(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    /** As [start], telling the server where the user is. */
    @POST("registration/v2/{processId}/start")
    suspend fun startWithLocation(
        @Path("processId") processId: String,
        @Header("Authorization") authorization: String,
        @Header("X-Location") location: String?,
    ): ApiResponse<ProcessResponse>

    /** Goes on after the second factor. */
    @POST("registration/v2/{processId}/proceed")
    suspend fun proceed(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    /**
     * Here the header comes before the body, unlike setPassword and setPhone. Callers passing
     * arguments by position must follow this order.
     */
    @POST("registration/v2/{processId}/email")
    suspend fun setEmail(
        @Path("processId") processId: String,
        @Header("Authorization") authorization: String,
        @Body request: RegistrationEmailSetRequest,
    ): ApiResponse<ProcessResponse>

    /**
     * The body holds the code sent to the email set by setEmail.
     */
    @POST("registration/v2/{processId}/email/confirm")
    suspend fun confirmEmail(
        @Path("processId") processId: String,
        @Body request: ConfirmCodeRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    @POST("registration/v2/{processId}/password")
    suspend fun setPassword(
        @Path("processId") processId: String,
        @Body request: RegistrationPasswordSetRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    /**
     * Country code and number go as separate body fields.
     */
    @POST("registration/v2/{processId}/phone")
    suspend fun setPhone(
        @Path("processId") processId: String,
        @Body request: RegistrationPhoneSetRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    /**
     * Sends the code that confirmPhone checks.
     */
    @POST("registration/v2/{processId}/phone/code")
    suspend fun requestPhoneCode(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    @POST("registration/v2/{processId}/phone/confirm")
    suspend fun confirmPhone(
        @Path("processId") processId: String,
        @Body request: ConfirmCodeRequest,
        @Header("Authorization") authorization: String,
    ): ApiResponse<ProcessResponse>

    /**
     * Ends the process with a FinishResponse: a token, or a ProcessError.
     */
    @POST("registration/v2/{processId}/finish")
    suspend fun finish(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<FinishResponse>
}
