package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/** A started 2FA session: the code holds until [validUntil]; a new one may be asked from [nextAvailableFrom]. */
sealed class Session {
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}

/** A code sent by SMS to [phone]. */
data class SessionSms(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
) : Session()

/** A call to [phone] whose caller number ends with the code. */
data class SessionPhoneCall(
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
) : Session()
