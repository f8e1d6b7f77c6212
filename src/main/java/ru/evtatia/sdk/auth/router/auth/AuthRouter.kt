package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.router.AuthRoute

/** What the sign-in screens ask of the flow that shows them; [from] is the asking screen's route. */
open class AuthRouter(private val actions: AuthFlow) {
    fun back() = actions.back()

    /** Shows [route] after the screen of [from]. */
    fun navigateTo(route: AuthRoute, @Suppress("UNUSED_PARAMETER") from: AuthRoute) = actions.navigate(route)

    /** Shows [route] in place of the screen of [from]. */
    fun route(route: AuthRoute, @Suppress("UNUSED_PARAMETER") from: AuthRoute) = actions.navigate(route)

    /** Opens the screen of the login process's step. */
    suspend fun openLoginProcess(process: Any?, @Suppress("UNUSED_PARAMETER") from: AuthRoute) = actions.open(process as Process)

    /** Opens the screen of [process]'s next step, after the screen of [from]. */
    suspend fun toNextStep(process: Process, @Suppress("UNUSED_PARAMETER") from: AuthRoute) = actions.open(process)

    /** Goes on with [process] after the screen of [from]. */
    suspend fun toProcess(process: Process, @Suppress("UNUSED_PARAMETER") from: AuthRoute) = actions.open(process)

    /** Leaves the flow. */
    fun close() = actions.finish()
}
