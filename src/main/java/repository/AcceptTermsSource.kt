package repository

import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse

/** Accepts the terms in an enrollment process. */
interface AcceptTermsSource {
    /** The server's answer; a failure is a [ru.evtatia.sdk.auth.api.model.Failure]. */
    suspend fun acceptTerms(processId: String): Result<EnrollmentAcceptTermsResponse>
}
