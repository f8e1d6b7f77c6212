package ru.evtatia.sdk.auth.api.webAuthorization

import app.ui.HostAdapter
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure

/**
 * The landing-URL request that [repository] runs through RequestRunner: the repository holds the
 * [WebAuthorizationApi] as its target. A refusal is thrown as its Failure, no answer as a
 * TechnicalFailure.
 */
@Suppress("UNUSED_PARAMETER")
class c_2(
    private val repository: HostAdapter,
    private val registrationToken: String,
    private val redirectUri: String,
    continuation: Any?,
) : suspend () -> String {
    override suspend fun invoke(): String =
        (repository.target as WebAuthorizationApi).landingUrl(LandingUrlRequest(registrationToken, redirectUri)).fold(
            onSuccess = { it.target.landingUrl ?: throw (it.target.error?.toFailure() ?: TechnicalFailure()) },
            onFailure = { throw TechnicalFailure() },
            processException = { throw TechnicalFailure() },
        )
}
