/*
 * Runs one accept-terms event as a suspend block chosen by variant: 0 accepts terms through the
 * interactor, 1 shows the enrollment effect, and any other value shows the error effect.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import logic.AcceptTermsLogic
import ru.evtatia.sdk.auth.acceptTerms.AcceptEvent
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent
import ru.evtatia.sdk.auth.acceptTerms.EnrollmentSuccessEvent
import ru.evtatia.sdk.auth.acceptTerms.FailEvent
import ru.evtatia.sdk.auth.acceptTerms.ShowEnrollmentEffect
import ru.evtatia.sdk.auth.acceptTerms.ShowErrorEffect

internal class AcceptTermsDispatchLambda(
    private val logic: AcceptTermsLogic,
    private val event: AcceptTermsEvent,
    val variant: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (variant) {
            // The caller must pair variant 0 with an AcceptEvent, or this cast throws
            // ClassCastException.
            0 -> logic.interactor.acceptTerms((event as AcceptEvent).processId)
            1 -> {
                logic.showEffect(ShowEnrollmentEffect((event as EnrollmentSuccessEvent).process))
                // Effect branches return Unit so the result does not depend on what showEffect
                // returns.
                Unit
            }
            else -> {
                // Reached for every variant other than 0 and 1, for example 2 with a FailEvent;
                // any other event type throws ClassCastException.
                logic.showEffect(ShowErrorEffect((event as FailEvent).failure))
                Unit
            }
        }
}
