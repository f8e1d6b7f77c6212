/*
 * Holds an SMS confirmation session read by Gson: type and validity times override SessionApi,
 * while phone, codeLength and attemptsLeft are SMS-only JSON fields.
 */
package ru.evtatia.sdk.two_fa.api.model

import org.threeten.bp.LocalDateTime

import com.google.gson.annotations.SerializedName as I_2

internal data class SessionSmsApi(
    @I_2("type") override val type: ApiSessionType,
    @I_2("validUntil") override val validUntil: LocalDateTime,
    @I_2("nextAvailableFrom") override val nextAvailableFrom: LocalDateTime,
    @I_2("phone") val phone: String,
    @I_2("codeLength") val codeLength: Int,
    @I_2("attemptsLeft") val attemptsLeft: Int
) : SessionApi()
