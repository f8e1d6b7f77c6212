package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.router.AuthRoute

/** The flow that shows the sign-in screens: besides leaving it and going back, it opens the screen of a process's step or of a route. */
interface AuthFlow : DefaultNavigationActions {
    suspend fun open(process: Process)

    fun navigate(route: AuthRoute)
}
