package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.Failure

/** The password-enter screen's state. */
sealed class PasswordEnterState

/** The password typed so far and the failure of the last try. */
data class PasswordEnterContent(val password: String? = null, val failure: FeatureFailure? = null) : PasswordEnterState() {
    /** Builds the state from the values given; each bit of [mask] set takes that field's default. */
    constructor(password: String?, mask: Int) : this(if (mask and 1 != 0) null else password)
}

/** The password is being checked. */
data class PasswordEnterProgress(val password: String?) : PasswordEnterState()

typealias w_2 = PasswordEnterState
typealias u_2 = PasswordEnterContent
typealias v_2 = PasswordEnterProgress

/** The password-enter screen's actions: what the screen sends, then the server's answers. */
sealed class PasswordEnterAction {
    /** Start the screen (for the process the interactor holds). */
    data object Init : PasswordEnterAction()

    /** The password was typed as [a]. */
    data class PasswordChanged(val a: String?) : PasswordEnterAction()

    /** Send the password [a]. */
    data class Continue(val a: String?) : PasswordEnterAction()

    /** Lost password: start the password recovery. */
    data object ForgotPassword : PasswordEnterAction()

    /** The screen's dialog was confirmed: leave the screen. */
    data object ConfirmDialog : PasswordEnterAction()
}

typealias n_2 = PasswordEnterAction
typealias a_2 = PasswordEnterAction.Init
typealias d_2 = PasswordEnterAction.PasswordChanged
typealias m_2 = PasswordEnterAction.Continue
typealias g_2 = PasswordEnterAction.ForgotPassword
typealias k_2 = PasswordEnterAction.ConfirmDialog

/** Write to support. */
data object c_2 : n_2()

/** The screen was shown for a process of type [a] (analytics only). */
data class l(val a: ProcessType) : n_2()

/** The password was right; [a] is the process's next step. */
data class b_2(val a: Process) : n_2()

/** The password was wrong: [a]. */
data class e_2(val a: FeatureFailure) : n_2()

/** Other answers of the server, each shown by the view: [a] is what it carries. */
data class i_2(val a: Any?) : n_2()
data class h_2(val a: Any?) : n_2()

/** A step failed with [a], other than a refused password. */
data class f_2(val a: Failure) : n_2()

/** The password recovery was started. */
data object j_2 : n_2()

/** Enter the [password] of the process [processId], or start its recovery ([processType] PASSWORD_RECOVERY). */
data class EnterPasswordCommand(val processType: ProcessType, val password: String, val processId: String)

typealias EnterPasswordSuccess = b_2
