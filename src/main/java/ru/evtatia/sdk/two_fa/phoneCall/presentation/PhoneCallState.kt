package ru.evtatia.sdk.two_fa.phoneCall.presentation

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType

/** The phone-call code screen's states. */
abstract class PhoneCallState

typealias i_2 = PhoneCallState

/**
 * The call's code: the [code] typed ([codeLength] digits) and its [error], whether it is being
 * checked, the way a new code may be asked for ([sessionType]) and from when ([timeLeftForResend]).
 */
data class PhoneCallContentState(
    val code: String,
    val sessionType: SessionType?,
    val isProgress: Boolean,
    val codeLength: Int,
    val error: String?,
    val timeLeftForResend: LocalDateTime,
) : PhoneCallState()

/** The screen's switch map over SessionType: SMS is 1 (the resend button asks for an SMS), the others 0. */
object e_2 {
    @JvmField
    val `$SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType` = IntArray(SessionType.entries.size).also {
        it[SessionType.SMS.ordinal] = 1
    }
}
