package ru.evtatia.sdk.auth.api

import kotlinx.coroutines.delay
import network.RequestRunner
import repository.LoginRepository
import retrofit2.await
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.FinishErrorResponse
import ru.evtatia.sdk.auth.api.model.FinishSuccessResponse
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessSuccessResponse
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.oauth.OAuthApi
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationV2Repository

/**
 * The steps of the sign-in processes, each sent to the API of its process's type. A step answers
 * with the process at its next step; a refused step fails with its FeatureFailure, one without an
 * answer with a TechnicalFailure. While the server is still processing an earlier request it is
 * asked again after its retryAfter, five calls at most.
 */
class ProcessSteps internal constructor(
    val login: LoginRepository,
    val registration: RegistrationV2Repository,
    val enrollment: EnrollmentRepository,
    private val oauth: OAuthApi,
    private val config: ApiConfig,
    private val clientId: String,
) {
    constructor(config: ApiConfig, clientId: String) : this(
        LoginRepository(config),
        RegistrationV2Repository(config),
        EnrollmentRepository(config),
        config.create(OAuthApi::class.java),
        config,
        clientId,
    )

    /** Creates a process for this client and starts it as a process of [processType]. */
    suspend fun create(processType: ProcessType): Result<Process> {
        val created = RequestRunner.execute {
            oauth.createProcess(config.authorization, CreateProcessRequestApi(clientId)).await() as Map<*, *>
        }
        return created.fold({ start(processType, it["processId"] as String) }, { Result.failure(it) })
    }

    /** Starts the process [processId] (again, if it had started). */
    suspend fun start(processType: ProcessType, processId: String) = step {
        when (processType) {
            ProcessType.LOGIN -> login.start(processId)
            ProcessType.REGISTRATION -> registration.start(processId)
            ProcessType.ENROLLMENT -> enrollment.start(processId)
            else -> unsupported(processType)
        }
    }

    suspend fun setEmail(process: Process, email: String) = step {
        when (process.processType) {
            ProcessType.REGISTRATION -> registration.setEmail(process.processId, email)
            else -> unsupported(process.processType)
        }
    }

    suspend fun confirmEmail(process: Process, code: String) = step {
        when (process.processType) {
            ProcessType.REGISTRATION -> registration.confirmEmail(process.processId, code)
            else -> unsupported(process.processType)
        }
    }

    /** Goes on after the second factor. */
    suspend fun proceed(process: Process) = step {
        when (process.processType) {
            ProcessType.REGISTRATION -> registration.proceed(process.processId)
            else -> unsupported(process.processType)
        }
    }

    suspend fun enterPassword(process: Process, password: String) = step {
        when (process.processType) {
            ProcessType.LOGIN -> login.enterPassword(process.processId, LoginEnterPasswordRequest(password))
            else -> unsupported(process.processType)
        }
    }

    /** Starts the recovery of the password of the login process's account: answers the recovery process. */
    suspend fun recoverPassword(process: Process) = step {
        when (process.processType) {
            ProcessType.LOGIN -> login.recoverPassword(process.processId)
            else -> unsupported(process.processType)
        }
    }

    suspend fun setPassword(process: Process, password: String) = step {
        when (process.processType) {
            ProcessType.REGISTRATION -> registration.setPassword(process.processId, password)
            else -> unsupported(process.processType)
        }
    }

    suspend fun setPhone(process: Process, phoneCountryCode: String, phoneNumber: String) = step {
        when (process.processType) {
            ProcessType.REGISTRATION -> registration.setPhone(process.processId, phoneCountryCode, phoneNumber)
            else -> unsupported(process.processType)
        }
    }

    /** Sends an SMS code (again) to the process's phone. */
    suspend fun requestPhoneCode(process: Process) = step {
        when (process.processType) {
            ProcessType.LOGIN -> login.requestPhoneCode(process.processId)
            ProcessType.REGISTRATION -> registration.requestPhoneCode(process.processId)
            else -> unsupported(process.processType)
        }
    }

    suspend fun confirmPhone(process: Process, code: String) = step {
        when (process.processType) {
            ProcessType.LOGIN -> login.confirmPhone(process.processId, code)
            ProcessType.REGISTRATION -> registration.confirmPhone(process.processId, code)
            else -> unsupported(process.processType)
        }
    }

    /** Goes on with the account [uid] of those the process offers. */
    suspend fun selectAccount(process: Process, uid: String) = step {
        when (process.processType) {
            ProcessType.LOGIN -> login.selectAccount(process.processId, uid)
            else -> unsupported(process.processType)
        }
    }

    /** Gives the OAuth step the social provider's answer. */
    suspend fun enterOauthCode(process: Process, request: ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest) = step {
        when (process.processType) {
            ProcessType.LOGIN -> login.enterOauthCode(process.processId, request)
            else -> unsupported(process.processType)
        }
    }

    suspend fun acceptTerms(process: Process) = step { enrollment.acceptTerms(process.processId) }

    /** Finishes a process that has succeeded: answers the user's access token. */
    suspend fun finish(process: Process): Result<String> = retrying {
        when (process.processType) {
            ProcessType.LOGIN -> login.finish(process.processId)
            ProcessType.REGISTRATION -> registration.finish(process.processId)
            ProcessType.ENROLLMENT -> enrollment.finish(process.processId)
            else -> unsupported(process.processType)
        }
    }.mapCatching {
        when (it) {
            is FinishSuccessResponse -> it.accessToken
            is FinishErrorResponse -> throw it.error.toFailure()
            else -> throw TechnicalFailure()
        }
    }

    private suspend fun step(call: suspend () -> Result<Any?>): Result<Process> = retrying(call).mapCatching {
        when (it) {
            is ProcessSuccessResponse -> it.process
            is LoginEnterPasswordSuccessResponse -> it.process
            is EnrollmentAcceptTermsSuccessResponse -> it.process
            else -> throw (errorOf(it)?.toFailure() ?: TechnicalFailure())
        }
    }

    /** Calls until the answer is not "still processing", waiting its retryAfter ms between calls; five calls at most. */
    private suspend fun retrying(call: suspend () -> Result<Any?>): Result<Any?> {
        var attempt = 0
        while (true) {
            attempt++
            val result = call()
            val error = errorOf(result.getOrNull())
            if (error !is ErrorProcessingRequest || attempt >= 5) return result
            delay((error.retryAfter ?: 0).toLong())
        }
    }

    private fun errorOf(answer: Any?): ProcessError? = when (answer) {
        is ProcessErrorResponse -> answer.error
        is LoginEnterPasswordErrorResponse -> answer.error
        is EnrollmentAcceptTermsErrorResponse -> answer.error
        is FinishErrorResponse -> answer.error
        else -> null
    }

    private fun unsupported(processType: ProcessType): Nothing = throw IllegalArgumentException("no step for $processType")
}
