package ru.evtatia.sdk.auth.email.confirm.impl

import java.time.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.confirm.ConfirmCode
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.HandleFailure
import ru.evtatia.sdk.auth.email.confirm.RestartProcess
import ru.evtatia.sdk.auth.email.confirm.Submit
import ru.evtatia.sdk.auth.email.confirm.SubmitCode

/**
 * The interactor of the email-confirm, password-create, phone-confirm and phone-enter screens for
 * the process [process], on the sign-in server; each success moves it to the step the server
 * answers.
 */
class StepInteractor(
    private val steps: ProcessSteps,
    private var process: Process,
    override val timeProvider: TimeProvider = TimeProvider { OffsetDateTime.now() },
) : EmailConfirmInteractorImpl {

    /** A right code goes on with the process unless it has expired by the time it is submitted. */
    override suspend fun confirmCode(action: ConfirmCode): EmailConfirmEvent = steps.confirmEmail(process, action.code).fold(
        onSuccess = { moveTo(it); SubmitCode(it.processType, it.processId, expireAt(it) ?: OffsetDateTime.MAX) },
        onFailure = { HandleFailure(it as Failure) },
    )

    override suspend fun restartProcess(action: RestartProcess): EmailConfirmEvent =
        steps.start(process.processType, process.processId).fold(
            onSuccess = { moveTo(it); Submit(it.processType, it.processId) },
            onFailure = { HandleFailure(it as Failure) },
        )

    /** The password rules: [PASSWORD_LENGTH] characters at least, letters and digits, both cases. */
    override suspend fun checkPassword(password: String): ru.evtatia.sdk.auth.password.create.r =
        ru.evtatia.sdk.auth.password.create.o_2(
            password.length >= PASSWORD_LENGTH,
            password.any { it.isLetter() } && password.any { it.isDigit() },
            password.any { it.isUpperCase() } && password.any { it.isLowerCase() },
        )

    /** Whether the password keeps the rules, and whether the repeat matches it. */
    override suspend fun checkPasswords(password: String?, repeat: String?): ru.evtatia.sdk.auth.password.create.r {
        val rules = checkPassword(password.orEmpty()) as ru.evtatia.sdk.auth.password.create.o_2
        return ru.evtatia.sdk.auth.password.create.g_2(rules.a && rules.b && rules.c, !repeat.isNullOrEmpty() && repeat == password)
    }

    override suspend fun setPassword(password: String?): ru.evtatia.sdk.auth.password.create.r =
        steps.setPassword(process, password.orEmpty()).fold(
            onSuccess = { moveTo(it); ru.evtatia.sdk.auth.password.create.n_2(it) },
            onFailure = {
                if (it is FeatureFailure && it.error is RegistrationProcessError.ProcessExpired) ru.evtatia.sdk.auth.password.create.f_2(it)
                else ru.evtatia.sdk.auth.password.create.m_2(it as Failure)
            },
        )

    /** A right code answers the next step, a wrong one its failure; no answer is a refusal. */
    override suspend fun confirmPhoneCode(code: String): ru.evtatia.sdk.auth.phone.confirm.n_2 = steps.confirmPhone(process, code).fold(
        onSuccess = { moveTo(it); ru.evtatia.sdk.auth.phone.confirm.e_2(it) },
        onFailure = {
            if (it is FeatureFailure) ru.evtatia.sdk.auth.phone.confirm.d_2(it) else ru.evtatia.sdk.auth.phone.confirm.h_2(it)
        },
    )

    /** The new code's expiry, or the refusal. */
    override suspend fun requestPhoneCode(): ru.evtatia.sdk.auth.phone.confirm.n_2 = steps.requestPhoneCode(process).fold(
        onSuccess = { moveTo(it); ru.evtatia.sdk.auth.phone.confirm.m_2(expireAt(it)) },
        onFailure = { ru.evtatia.sdk.auth.phone.confirm.h_2(it) },
    )

    /** The country the SDK starts with, and the phone the process knows, if any. */
    override suspend fun startPhoneEnter(processType: ProcessType): ru.evtatia.sdk.auth.phone.enter.w_2 {
        val phone = phoneOf(process)
        return if (phone == null) ru.evtatia.sdk.auth.phone.enter.s_2(HOME_COUNTRY)
        else ru.evtatia.sdk.auth.phone.enter.t(HOME_COUNTRY, phone.removePrefix(HOME_COUNTRY.phonePrefix))
    }

    override suspend fun requestSms(processType: ProcessType): ru.evtatia.sdk.auth.phone.enter.w_2 = phoneAnswer(steps.requestPhoneCode(process))

    override suspend fun setPhone(country: CountryCallingCode, phone: String): ru.evtatia.sdk.auth.phone.enter.w_2 =
        phoneAnswer(steps.setPhone(process, country.phonePrefix, phone))

    /** The process at its next step, or the failure. */
    private fun phoneAnswer(result: Result<Process>): ru.evtatia.sdk.auth.phone.enter.w_2 = result.fold(
        onSuccess = { moveTo(it); ru.evtatia.sdk.auth.phone.enter.m_2(it) },
        onFailure = { ru.evtatia.sdk.auth.phone.enter.n_2(it) },
    )

    private fun moveTo(next: Process) {
        process = next
    }

    private fun expireAt(process: Process): OffsetDateTime? = when (process) {
        is RegistrationProcess -> process.expireAt
        is LoginProcessConfirmPhone -> process.expireAt
        is EnrollmentProcess -> process.expireAt
        else -> null
    }

    private fun phoneOf(process: Process): String? = when (process) {
        is RegistrationProcess -> process.phone
        is LoginProcessConfirmPhone -> process.phone
        else -> null
    }

    private companion object {
        const val PASSWORD_LENGTH = 8
        val HOME_COUNTRY = CountryCallingCode("RU", "+7", "Россия")
    }
}
