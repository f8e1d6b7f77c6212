package ru.evtatia.sdk.auth.router.auth

/** What a screen may ask of the flow that shows it: leave the flow, or go back one screen. */
interface DefaultNavigationActions {
    fun finish()

    fun back()
}
