package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/** Being loaded. */
data object k_2 : EmailConfirmState()

/** Failed with [a]: the screen shows the title [b], the message [c] and the action [d]. */
data class l(@JvmField val a: Throwable?, @JvmField val b: String, @JvmField val c: String?, @JvmField val d: String?) : EmailConfirmState()
