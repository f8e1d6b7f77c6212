package ru.evtatia.sdk.auth.phone.confirm

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/** The phone-confirm screen's state. */
sealed class w_2

/** The SMS code typed so far, whether a new code may be asked for, and the last failure. */
data class PhoneConfirmState(val a: String = "", val b: Boolean = false, val c: Failure? = null) : w_2() {
    /** Builds the state from the values given; each bit of [mask] set takes that field's default. */
    constructor(a: String?, b: Boolean, c: Failure?, mask: Int) :
        this(if (mask and 1 != 0 || a == null) "" else a, if (mask and 2 != 0) false else b, if (mask and 4 != 0) null else c)
}

/** The code [a] is being checked; [b] as in [PhoneConfirmState]. */
data class v_2(val a: String, val b: Boolean) : w_2()

typealias u_2 = PhoneConfirmState

/** The phone-confirm screen's actions. */
sealed class n_2

/**
 * The code [phone] was typed; the route gives its [length], the process type ([alias]), the
 * process id ([channel]) and when the code expires.
 */
data class a_2(val phone: String, val length: Int, val alias: ProcessType?, val channel: String?, val stateExpiredAt: OffsetDateTime) : n_2()

/** The code was typed as [a], not complete yet. */
data class b_2(val a: String) : n_2() {
    val phone get() = a
}

/** The code [a] is complete and in time: check it. */
data class c_2(val a: String, val alias: ProcessType? = null, val channel: String? = null) : n_2() {
    val phone get() = a
}

/** Check the code [a]. */
data class j_2(val a: String) : n_2()

/** The typed code came after its expiry: nothing is sent. */
data object ConfirmPhoneNoop : n_2()

/** Send a new code. */
data object g_2 : n_2()

/** The code was wrong: [a]. */
data class d_2(val a: FeatureFailure) : n_2()

/** The code was right; [a] is the process's next step. */
data class e_2(val a: Process) : n_2()

/** A new code was sent; it expires at [a]. */
data class m_2(val a: Any?) : n_2() {
    val expiresAt get() = a
}

/** The server refused: [a]. */
data class h_2(val a: Any?) : n_2() {
    val reason get() = a
}

/** Leave the screen. */
data object f_2 : n_2()

/** Hide the keyboard. */
data object i_2 : n_2()

/** Clear the code field. */
data object l : n_2()

/** The screen was shown for a process of type [a] (analytics only). */
data class k_2(val a: ProcessType) : n_2()

typealias ConfirmPhoneAction = n_2
typealias ConfirmPhoneInput = a_2
typealias ConfirmPhoneInvalid = b_2
typealias ConfirmPhoneReady = c_2
typealias CodeEntered = j_2
typealias CodeRequest = g_2
typealias ConfirmPhoneSent = m_2
typealias ConfirmPhoneCompleted = m_2
typealias ConfirmPhoneError = h_2

/** The view shows that a code went out, valid until [expiresAt]. */
data class ShowCodeEffect(val expiresAt: Any?)

/** The view shows the server's refusal [reason]. */
data class ShowErrorEffect(val reason: Any?)

/** One-shot effects of the phone-confirm screen that carry nothing. */
data object NavigateBack
data object HideKeyboard
data object ClearCodeField
