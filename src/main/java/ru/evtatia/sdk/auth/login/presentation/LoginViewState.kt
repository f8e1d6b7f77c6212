package ru.evtatia.sdk.auth.login.presentation

/** What the login-enter screen shows: the typed [login] and whether it is being sent. */
data class LoginViewState(val login: String, val isProgress: Boolean)
