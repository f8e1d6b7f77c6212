/*
 * Accept-terms event that carries the failure to be shown.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.model.Failure

internal data class FailEvent(val failure: Failure) : AcceptTermsEvent() {
    override fun toString(): String = "Fail(failure=$failure)"
}
