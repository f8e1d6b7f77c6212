package ru.evtatia.sdk.auth.password.finish

/** The password-finish screen's state. */
sealed class PasswordFinishState

/** The screen's first state. */
data object PasswordFinishContent : PasswordFinishState()

data object PasswordFinishProgress : PasswordFinishState()
