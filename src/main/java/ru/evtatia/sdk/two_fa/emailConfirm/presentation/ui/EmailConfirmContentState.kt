package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/** The email code screen's states. */
abstract class EmailConfirmState

/** The code sent to [email]: the [code] typed, its [error], and whether it is being checked. */
data class EmailConfirmContentState(
    val email: String,
    val code: String,
    val error: String?,
    val isLoading: Boolean,
    val resendCountdown: Int,
    val isNextEnabled: Boolean,
) : EmailConfirmState()
