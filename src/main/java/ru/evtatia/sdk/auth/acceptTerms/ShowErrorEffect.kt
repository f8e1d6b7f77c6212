/*
 * Accept-terms effect that carries the failure for the screen to display.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowErrorEffect(val failure: Failure) : AcceptTermsEffect() {
    override fun toString(): String = "ShowError(failure=$failure)"
}
