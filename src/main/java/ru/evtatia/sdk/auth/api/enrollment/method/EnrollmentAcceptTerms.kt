/*
 * The two outcomes of the accept-terms call, matched with a sealed when.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The answer to accepting the terms. */
sealed class EnrollmentAcceptTermsResponse

/**
 * The enrollment process at its next step.
 */
data class EnrollmentAcceptTermsSuccessResponse(val process: EnrollmentProcess) : EnrollmentAcceptTermsResponse()

data class EnrollmentAcceptTermsErrorResponse(val error: ProcessError) : EnrollmentAcceptTermsResponse()
