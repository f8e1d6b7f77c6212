package ru.evtatia.sdk.auth.router

/** The sign-in flow's routes; each knows whether it is already on the back stack. */
sealed class AuthRoute {
    data class Nickname(val nickname: String, val isAddedToBackStack: Boolean) : AuthRoute()

    data class PassportProfile(val isAddedToBackStack: Boolean) : AuthRoute()

    /** The flow's first screen: it creates the process and opens its first step. */
    data object AuthLoading : AuthRoute()

    /** The terms of the enrollment [processId]. */
    data class AcceptTerms(val processId: String) : AuthRoute()
}
