package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

/** What the SMS code screen shows. */
sealed class g_2

/** The code sent to [phone]: the [code] typed, its [error], whether it is being checked. */
data class d_2(val phone: String, val code: String, val error: String?, val isLoading: Boolean) : g_2()

/** Being loaded. */
data object e_2 : g_2()

/** Failed with [a]: the screen shows the title [b], the message [c] and the action [d]. */
data class f_2(@JvmField val a: Throwable?, @JvmField val b: String, @JvmField val c: String?, @JvmField val d: String?) : g_2()
