/*
 * Accept-terms event carrying the process id whose terms are accepted.
 */
package ru.evtatia.sdk.auth.acceptTerms

internal data class AcceptEvent(val processId: String) : AcceptTermsEvent() {
    override fun toString(): String = "Accept(processId=$processId)"
}
