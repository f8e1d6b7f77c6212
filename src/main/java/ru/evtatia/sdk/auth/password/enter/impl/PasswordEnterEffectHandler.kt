/*
 * Runs the password-entry step of an auth process by sending the command, according to its process
 * type, either to a login password check or to the start of password recovery. Both paths call the
 * login repository. A success response becomes EnterPasswordSuccess carrying the next process,
 * while error responses and failed results go through handleFailure from the base handler. The
 * login path resends the request while the server answers with an ErrorProcessingRequest, waiting
 * the interval the server gives between attempts.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import kotlinx.coroutines.delay
import handler.BaseEffectHandler
import device.spay.E5_2
import repository.LoginRepository
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessSuccessResponse
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.password.enter.EnterPasswordCommand
import ru.evtatia.sdk.auth.password.enter.EnterPasswordSuccess
import ru.evtatia.sdk.yooprofiler.YooProfiler
import time.ServerTimeRepository

/**
 * The application, server time repository, origin and profiler go straight to BaseEffectHandler;
 * only the repository is used here.
 */
internal class PasswordEnterEffectHandler(
    val repository: LoginRepository,
    application: E5_2,
    serverTimeRepository: ServerTimeRepository,
    origin: Origin,
    profiler: YooProfiler,
) : BaseEffectHandler(
        application,
        serverTimeRepository,
        origin,
        profiler
    ) {

    /**
     * Any process type other than LOGIN or PASSWORD_RECOVERY throws IllegalArgumentException
     * instead of returning a result.
     */
    override suspend fun execute(command: EnterPasswordCommand): Any = when (command.processType) {
        ProcessType.LOGIN -> loginEnterPassword(command.password, command.processId)
        ProcessType.PASSWORD_RECOVERY -> recoverPassword(command.processId)
        else -> throw IllegalArgumentException("no command for interaction $this")
    }

    suspend fun loginEnterPassword(
        password: String,
        processId: String
    ): Any {
        // Repeats the request while the server reports that it is still processing it
        repeat(5) { number ->
            val result =
                repository.enterPassword(processId, LoginEnterPasswordRequest(password))
            // Only an error response is checked for the processing marker; a success or a failed
            // result gives null here and skips the retry.
            val errorProcessingRequest = result.getOrNull() as? LoginEnterPasswordErrorResponse
            val error = errorProcessingRequest?.error
            // Attempts 0 to 3 may retry; on attempt 4 a processing error falls through and is
            // returned through handleFailure, so at most five requests are sent.
            if (error is ErrorProcessingRequest && number < 5 - 1) {
                // delay reads retryAfter as milliseconds; a null value means the retry goes out at
                // once.
                delay((error.retryAfter ?: 0).toLong())
                return@repeat
            }
            // A failed result's exception is cast to Failure before being handed to handleFailure.
            return when (val throwable = result.exceptionOrNull()) {
                null -> when (val value = result.getOrThrow()) {
                    is LoginEnterPasswordSuccessResponse -> EnterPasswordSuccess(value.process)
                    is LoginEnterPasswordErrorResponse -> handleFailure(value.error.toFailure())
                }

                else -> handleFailure(throwable as Failure)
            }
        }
        return handleFailure(TechnicalFailure())
    }

    /** Starts the recovery of the login [processId]'s password: the recovery process is the next step. */
    suspend fun recoverPassword(processId: String): Any = repository.recoverPassword(processId).fold(
        onSuccess = {
            when (it) {
                is ProcessSuccessResponse -> EnterPasswordSuccess(it.process)
                is ProcessErrorResponse -> handleFailure(it.error.toFailure())
            }
        },
        onFailure = { handleFailure(it as Failure) },
    )
}
