package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** The password-create screen's state. */
sealed class a_2

/**
 * The password [a] and its repeat [b] being typed; [c], [d] and [e] are the password rules'
 * checks, [f] whether the password is shown, [g] and [h] the two fields' checks.
 */
data class z_2(
    val a: String? = null,
    val b: String? = null,
    val c: Boolean = false,
    val d: Boolean = false,
    val e: Boolean = false,
    val f: Boolean = false,
    val g: Boolean = false,
    val h: Boolean = false,
) : a_2() {
    // The names the screen's view-state mapper reads (ScreenStateMapper); the five checks in field order.
    val password get() = a
    val passwordRepeat get() = b
    val isLengthValid get() = c
    val hasDigit get() = d
    val hasLowercase get() = e
    val hasUppercase get() = g
    val isConfirmed get() = h

    /** Builds the state from [a], [b] and [f]; each bit of [mask] set takes that field's default. */
    constructor(a: String?, mask: Int, b: String?, f: Boolean) :
        this(if (mask and 1 != 0) null else a, if (mask and 2 != 0) null else b, f = if (mask and 32 != 0) false else f)

    companion object {
        /** A copy of [state]: each bit of [mask] set keeps that field of [state], others take the value given. */
        fun a(state: z_2, a: String?, b: String?, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, h: Boolean, mask: Int) =
            z_2(
                if (mask and 1 != 0) state.a else a,
                if (mask and 2 != 0) state.b else b,
                if (mask and 4 != 0) state.c else c,
                if (mask and 8 != 0) state.d else d,
                if (mask and 16 != 0) state.e else e,
                if (mask and 32 != 0) state.f else f,
                if (mask and 64 != 0) state.g else g,
                if (mask and 128 != 0) state.h else h,
            )
    }
}

/** The password [a] (repeated as [b]) is being set; [c] whether it is shown. */
data class A_2(val a: String?, val b: String?, val c: Boolean) : a_2() {
    val password get() = a
    val passwordRepeat get() = b
}

typealias PasswordCreateState = a_2
typealias PasswordCreateContent = z_2
typealias PasswordCreateProgress = A_2

/** The password-create screen's actions. */
sealed class r

/** The password was typed as [a]. */
data class d_2(val a: String) : r()

/** The repeat was typed as [a]. */
data class j_2(val a: String) : r()

/** The password rules' checks of the typed password. */
data class o_2(val a: Boolean, val b: Boolean, val c: Boolean) : r()

/** Check the two fields. */
data object q_2 : r()

/** The two fields' checks. */
data class g_2(val a: Boolean, val b: Boolean) : r()

/** Set the password. */
data object p_2 : r()

/** Leave the screen. */
data object i_2 : r()

/** Fill both fields with [a]. */
data class l(val a: String) : r()

/** Show ([a] true) or hide the password. */
data class e_2(val a: Boolean) : r()

/** Open the help. */
data object c_2 : r()

/** The screen was shown for a process of type [a] (analytics only). */
data class k_2(val a: ProcessType) : r()

/** The eye was tapped in a process of type [a] (analytics only). */
data class b_2(val a: ProcessType) : r()

/** The password was set; [a] is the process's next step. */
data class n_2(val a: Process) : r()

/** The password was set and the flow is over. */
data class h_2(val a: Any?) : r()

/** Setting the password failed with [a]. */
data class m_2(val a: Failure) : r()

/** Setting the password failed: the process has expired ([a]). */
data class f_2(val a: Failure) : r()
