/*
 * Drives PasswordEnterEffectHandler against an in-process SignInServer that holds one account.
 * Each test opens a LOGIN process through ProcessSteps and runs an EnterPasswordCommand through
 * handler.execute inside runBlocking. It then asks the server which step the process has reached.
 * The server, token, steps and handler are built again for every test instance, and the server is
 * closed after each test, so every test starts from the single registered account.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.enter.EnterPasswordCommand
import server.SignInServer

/** The password-enter commands on the sign-in server stand-in. */
class PasswordEnterEffectHandlerTest {
    private val server = SignInServer()
    /**
     * addAccount returns the token that ApiConfig carries for every request the steps make.
     */
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")
    private val steps = ProcessSteps(ApiConfig(server.url, token), "client")
    private val handler = PasswordEnterEffectHandler(steps.login, device.spay.E5_2(), time.ServerTimeRepository(), Origin("client"),
        ru.evtatia.sdk.yooprofiler.YooProfiler())

    @After
    fun stop() = server.close()

    /**
     * Creates a fresh LOGIN process and returns its id; getOrThrow makes the test fail at once if
     * creation failed.
     */
    private fun login() = runBlocking { steps.create(ProcessType.LOGIN).getOrThrow() }.processId

    private fun run(command: EnterPasswordCommand) = runBlocking { handler.execute(command) }

    @Test
    fun aStillProcessingAnswerIsAskedAgainFourTimesAtMost() {
        val processId = login()
        // Four busy answers in a row still let the handler get through to CONFIRM_PHONE. With
        // five, it stops and returns the failure carrying ErrorProcessingRequest(1). So the retry
        // limit is exactly four.
        server.busy(1, times = 4)
        run(EnterPasswordCommand(ProcessType.LOGIN, "Secret123", processId))
        assertEquals("CONFIRM_PHONE", server.stepOf(processId))
        val next = login()
        server.busy(1, times = 5)
        assertEquals(ru.evtatia.sdk.auth.password.enter.e_2(FeatureFailure(ErrorProcessingRequest(1))),
            run(EnterPasswordCommand(ProcessType.LOGIN, "Secret123", next)))
        // After the handler gives up, the process has not advanced and still expects the password.
        assertEquals("ENTER_PASSWORD", server.stepOf(next))
    }

    @Test
    fun recoveryStartsARecoveryProcessAndOtherInteractionsAreRefused() {
        val processId = login()
        // PASSWORD_RECOVERY with an empty password does not move the login process; it opens a
        // separate process, whose id the server places at CONFIRM_PHONE.
        val recovery = (run(EnterPasswordCommand(ProcessType.PASSWORD_RECOVERY, "", processId)) as ru.evtatia.sdk.auth.password.enter.b_2).a
        assertEquals("CONFIRM_PHONE", server.stepOf(recovery.processId))
        // REGISTRATION must throw exactly IllegalArgumentException: a subclass would fail the
        // javaClass comparison. The AssertionError is thrown outside runCatching, so a run that
        // succeeds fails the test.
        runCatching { run(EnterPasswordCommand(ProcessType.REGISTRATION, "x", processId)) }
            .onSuccess { throw AssertionError("refused interaction ran") }
            .onFailure { assertEquals(IllegalArgumentException::class.java, it.javaClass) }
    }
}
