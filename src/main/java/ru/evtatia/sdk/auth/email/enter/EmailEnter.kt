package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** The email-enter screen's state: the email being typed, or the same while it is sent. */
sealed class EmailEnterState

data class EmailEnterData(val email: String, val emailIsValid: Boolean) : EmailEnterState()

data class EmailEnterProgress(val data: EmailEnterData) : EmailEnterState()

typealias v_2 = EmailEnterState
typealias t = EmailEnterData
typealias u_2 = EmailEnterProgress

/** The email-enter screen's actions: what the screen sends, then the server's answers. */
sealed class EmailEnterAction {
    /** The user typed [a]; it is checked and comes back as [e_2]. */
    data class EmailChanged(val a: String) : EmailEnterAction()

    /** Restart the process. */
    data object Restart : EmailEnterAction()

    /** Send the email for a process of type [a]. */
    data class Submit(val a: ProcessType) : EmailEnterAction()

    /** The second factor was confirmed for a process of type [a]; go on with the process. */
    data class TwoFaConfirmed(val a: ProcessType) : EmailEnterAction()

    /** The screen was shown for a process of type [a] (analytics only). */
    data class Start(val a: ProcessType) : EmailEnterAction()
}

typealias n_2 = EmailEnterAction
typealias a_2 = EmailEnterAction.EmailChanged
typealias b_2 = EmailEnterAction.Restart
typealias j_2 = EmailEnterAction.Submit
typealias c_2 = EmailEnterAction.TwoFaConfirmed
typealias h_2 = EmailEnterAction.Start

/** The typed email [a] and whether it is a valid address. */
data class e_2(val a: String, val b: Boolean) : n_2()

/** Leave the screen. */
data object g_2 : n_2()

/** The email was confirmed for a process of type [a] (analytics only). */
data class i_2(val a: ProcessType) : n_2()

/** The email was accepted; [a] is the process's next step. */
data class l(val a: Process) : n_2()

/** The email was accepted and [a] is a process to go on with (a second factor, or another). */
data class k_2(val a: Process) : n_2()

/** Sending the email failed with [a]. */
data class d_2(val a: Failure) : n_2()

/** The process is over; the screen closes. */
data object m_2 : n_2()

/** One-shot effects of the email-enter screen. */
sealed class EmailEnterEffect

data class EmailEnterFailureState(val failure: Failure) : EmailEnterEffect()

data class EmailEnterNavigationState(val nextStep: Process) : EmailEnterEffect()

data class EmailEnterProcessState(val process: Process) : EmailEnterEffect()

data object EmailEnterBackState : EmailEnterEffect()
