package routing

/**
 * The password-enter screen's interactor. Each member is a request to the sign-in server and
 * answers with the screen's next action.
 */
interface RouteHost {
    /** Starts the screen's process. */
    suspend fun start(): ru.evtatia.sdk.auth.password.enter.n_2

    /** Sends [password]. */
    suspend fun enterPassword(password: String?): ru.evtatia.sdk.auth.password.enter.n_2

    /** Starts the password recovery. */
    suspend fun recoverPassword(): ru.evtatia.sdk.auth.password.enter.n_2
}
