package ru.evtatia.sdk.auth.router.auth

/** What the sign-in screens ask of the flow that shows them: here, going back one screen. */
open class AuthRouter(private val actions: DefaultNavigationActions) {
    fun back() = actions.back()
}
