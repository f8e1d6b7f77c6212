/*
 * Accept-terms effect asking the screen to show enrollment for the given process.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class ShowEnrollmentEffect(val process: EnrollmentProcess) : AcceptTermsEffect() {
    override fun toString(): String = "ShowEnrollment(process=$process)"
}
