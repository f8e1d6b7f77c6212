/*
 * Accept-terms event carrying the enrollment process obtained on success, printed under a shorter
 * name.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class EnrollmentSuccessEvent(val process: EnrollmentProcess) : AcceptTermsEvent() {
    override fun toString(): String = "EnrollmentSuccess(process=$process)"
}
