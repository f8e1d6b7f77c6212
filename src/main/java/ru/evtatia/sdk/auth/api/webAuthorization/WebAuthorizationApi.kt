package ru.evtatia.sdk.auth.api.webAuthorization

import retrofit2.http.Body
import retrofit2.http.POST
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.two_fa.api.ApiResponse

/** The web authorization's call: the page a registration goes on at in the browser. */
interface WebAuthorizationApi {
    @POST("web-authorization/landing-url")
    suspend fun landingUrl(@Body request: LandingUrlRequest): ApiResponse<LandingUrlResponse>
}

data class LandingUrlRequest(val registrationToken: String, val redirectUri: String)

/** The page's [landingUrl], or why it was refused ([error]). */
data class LandingUrlResponse(val landingUrl: String?, val error: ProcessError?)
