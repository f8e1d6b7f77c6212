package ru.evtatia.sdk.auth.login

/** The login-enter screen's state: the login being typed, or the same while it is sent. */
sealed class LoginState

data class LoginInput(val login: String) : LoginState()

data class LoginProgress(val login: String) : LoginState()
