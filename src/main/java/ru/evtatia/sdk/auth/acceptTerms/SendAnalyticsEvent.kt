/*
 * Accept-terms event carrying the process type; toString labels it SendAnalyticsForScreen.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.ProcessType

internal data class SendAnalyticsEvent(
    val processType: ProcessType
) : AcceptTermsEvent() {
    override fun toString(): String = "SendAnalyticsForScreen(processType=$processType)"
}
