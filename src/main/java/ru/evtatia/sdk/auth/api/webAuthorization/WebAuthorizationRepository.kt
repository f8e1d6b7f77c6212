package ru.evtatia.sdk.auth.api.webAuthorization

/** Gives the page where the registration of [registrationToken] goes on in the browser. */
interface WebAuthorizationRepository {
    /** The page's URL, which leads back to [redirectUri]; a failure is a Failure. */
    suspend fun getLandingUrl(registrationToken: String, redirectUri: String): Result<String>
}
