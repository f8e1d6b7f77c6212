package ru.evtatia.sdk.auth.email.confirm.impl

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.email.confirm.ConfirmCode
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.RestartProcess

/** The clock the process's expiry is checked against. */
fun interface TimeProvider {
    fun currentDateTime(): OffsetDateTime
}

/**
 * The interactor of the email-confirm, password-create, phone-confirm and phone-enter screens.
 * Except [timeProvider], each member is a request to the sign-in server and answers with the
 * screen's next action.
 */
interface EmailConfirmInteractorImpl {
    val timeProvider: TimeProvider

    suspend fun confirmCode(action: ConfirmCode): EmailConfirmEvent

    suspend fun restartProcess(action: RestartProcess): EmailConfirmEvent

    /** Checks [password] against the password rules. */
    suspend fun checkPassword(password: String): ru.evtatia.sdk.auth.password.create.r

    /** Checks the password and its repeat. */
    suspend fun checkPasswords(password: String?, repeat: String?): ru.evtatia.sdk.auth.password.create.r

    suspend fun setPassword(password: String?): ru.evtatia.sdk.auth.password.create.r

    /** Checks the SMS [code]. */
    suspend fun confirmPhoneCode(code: String): ru.evtatia.sdk.auth.phone.confirm.n_2

    /** Sends an SMS code (again). */
    suspend fun requestPhoneCode(): ru.evtatia.sdk.auth.phone.confirm.n_2

    /** Gives the country (and phone) to start the phone-enter screen with. */
    suspend fun startPhoneEnter(processType: ProcessType): ru.evtatia.sdk.auth.phone.enter.w_2

    /** Asks for an SMS code to the phone already known to the process of [processType]. */
    suspend fun requestSms(processType: ProcessType): ru.evtatia.sdk.auth.phone.enter.w_2

    /** Sets the phone [phone] of [country] in the current process. */
    suspend fun setPhone(country: CountryCallingCode, phone: String): ru.evtatia.sdk.auth.phone.enter.w_2
}

typealias w_2 = EmailConfirmInteractorImpl
typealias EmailConfirmScope = EmailConfirmInteractorImpl
