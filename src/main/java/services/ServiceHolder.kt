package services

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.enter.n_2

/**
 * The email-enter screen's interactor. Each call is a request to the sign-in server and answers
 * with the screen's next action: [ru.evtatia.sdk.auth.email.enter.l] or
 * [ru.evtatia.sdk.auth.email.enter.k_2] on success, [ru.evtatia.sdk.auth.email.enter.d_2] on failure.
 */
interface ServiceHolder {
    /** Sets [email] as the account's email in the current process of [processType]. */
    suspend fun setEmail(processType: ProcessType, email: String): n_2

    /** Goes on with the current process of [processType] after its second factor. */
    suspend fun proceed(processType: ProcessType): n_2

    /** Starts the current process again. */
    suspend fun restartProcess(): n_2
}
