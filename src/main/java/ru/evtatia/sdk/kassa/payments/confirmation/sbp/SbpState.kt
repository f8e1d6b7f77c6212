package ru.evtatia.sdk.kassa.payments.confirmation.sbp

/** What the SBP confirmation reports for a session. */
sealed class SbpState

/** The bank link [url] to confirm payment [paymentId] with. */
class SbpLinkState(@JvmField val url: String, @JvmField val paymentId: String) : SbpState()

/** Any state without a link: the confirmation goes on without the bank. */
object SbpOtherState : SbpState()
