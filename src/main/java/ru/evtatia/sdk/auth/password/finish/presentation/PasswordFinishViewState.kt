package ru.evtatia.sdk.auth.password.finish.presentation

/** What the password-finish screen shows. */
sealed class PasswordFinishViewState

data object PasswordFinishDone : PasswordFinishViewState()

data object PasswordFinishRetry : PasswordFinishViewState()
