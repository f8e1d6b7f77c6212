package ru.evtatia.sdk.auth.router

/** The sign-in flow's routes; each knows whether it is already on the back stack. */
sealed class AuthRoute {
    data class Nickname(val nickname: String, val isAddedToBackStack: Boolean) : AuthRoute()

    data class PassportProfile(val isAddedToBackStack: Boolean) : AuthRoute()
}
