package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.ProcessType

/** The finishing-success screen's state. */
sealed class r

/** Finishing the sign-in: the screen's first state. */
data object FinishingSuccessState : r()

typealias q_2 = FinishingSuccessState

/** The application [a] the sign-in was for is shown. */
data class n_2(val a: Any?) : r()

/** Finishing failed: [a] and [b] as the failing action carried them. */
data class o_2(val a: Any?, val b: Any?) : r()

/** The process result [a] is shown. */
data class p_2(val a: Any?) : r()

/** The finishing-success screen's actions. */
sealed class i_2

/** Show the application [a]. */
data class e_2(val a: Any?) : i_2()

/** Show the result of the process [b] of type [a]. */
data class b_2(val a: Any?, val b: Any? = null) : i_2()

/** Finishing a process of type [a] failed, with [b] and [c]. */
data class a_2(val a: ProcessType, val b: Any?, val c: Any?) : i_2()

typealias FinishingSuccessRoute = i_2

/** The sign-in was for the application [a]: show it. */
typealias FinishingSuccessApplicationRoute = e_2

/** The sign-in of type [a] finished the process [b]. */
typealias FinishingSuccessProcessRoute = b_2

/** The sign-in of type [a] gave the access token [b] (and the social account binding [c]). */
typealias FinishingSuccessSocialRoute = a_2

/** Go on: finish the sign-in. */
data object d_2 : i_2()

/** Try finishing again. */
data object c_2 : i_2()

/** The sign-in of type [a] finished; [d] is its result (a bound social account, or another). */
data class h_2(val a: ProcessType, val b: Any?, val c: Any?, val d: Any?) : i_2()

/** Leave the screen. */
data object g_2 : i_2()

/** Cancel the sign-in. */
data object f_2 : i_2()
