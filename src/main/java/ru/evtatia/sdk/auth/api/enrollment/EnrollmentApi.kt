/*
 * Retrofit declarations of the enrollment process's three steps. Each is a POST with no body, the
 * process id filled into the path and the caller's Authorization value sent as a header.
 * EnrollmentRepository supplies that value to every call.
 */
package ru.evtatia.sdk.auth.api.enrollment

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.two_fa.api.ApiResponse

/** The enrollment process's calls. */
interface EnrollmentApi {
    /**
     * The answer is a ProcessResponse: the process at its next step, or the error that refused it.
     */
    @POST("enrollment/{processId}/start")
    suspend fun start(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<ProcessResponse>

    @POST("enrollment/{processId}/accept-terms")
    suspend fun acceptTerms(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<EnrollmentAcceptTermsResponse>

    @POST("enrollment/{processId}/finish")
    suspend fun finish(@Path("processId") processId: String, @Header("Authorization") authorization: String): ApiResponse<FinishResponse>
}
