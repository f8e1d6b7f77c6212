/*
 * Drives the SMS confirmation view model against a local TwoFaServer, building it through the same
 * factory and interactor a screen would use. Each test opens the view model and waits for a state
 * with awaitState. It then dispatches CodeChanged or RestartSession and checks the next state or
 * one-shot effect. The server holds the shared state: it hands out the code it sent, and its
 * codeValidity, resendDelay and close decide expiry, restart and transport failure.
 */
package ru.evtatia.sdk.two_fa

import collector.Class2faApiHolder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.two_fa.exception.CodeExpiredException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Action
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.Effect
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory
import server.TwoFaServer

@RunWith(RobolectricTestRunner::class)
class SmsConfirmTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own server. That
     * server knows p1 but not p2, which is what makes a start for p2 fail.
     */
    private val server = TwoFaServer().apply { addProcess("p1", "+79001234567") }

    @After
    fun stop() = server.close()

    /**
     * The view model starts from State.Init, so it has to load the session itself before any
     * Content state appears.
     */
    private fun open(processId: String = "p1") = viewModelOf(
        SmsConfirmViewModelFactory(State.Init(processId), SmsConfirmInteractor(Class2faApiHolder(Config(processId, server.url, "token", true, null))), null)
    )

    /**
     * Shifts each digit up by one modulo 10, so the result has the sent code's length but never
     * equals it: "1290" becomes "2301".
     */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    @Test
    fun `the code sent by SMS confirms the sign-in`() {
        val vm = open()
        val content = vm.awaitState<State.Content>()
        assertEquals("+79001234567", content.session.phone)
        val code = server.sentCode("p1")
        // A partial code stays in Content. The predicate waits until the code is stored, because
        // the first Content state already passes the type check.
        vm.dispatch(Action.CodeChanged(code.take(2)))
        assertEquals(code.take(2), vm.awaitState<State.Content> { it.code.isNotEmpty() }.code)
        // Entering the full code starts the check with no separate confirm action.
        vm.dispatch(Action.CodeChanged(code))
        assertEquals(Effect.ConfirmSuccess, vm.awaitEffect())
        // After success the state is Confirm, and it still carries the code that was checked.
        assertEquals(code, (vm.state.value as State.Confirm).code)
    }

    @Test
    fun `a wrong code costs one attempt and typing again goes back to the entry`() {
        val vm = open()
        vm.awaitState<State.Content>()
        vm.dispatch(Action.CodeChanged(wrong(server.sentCode("p1"))))
        val error = vm.awaitState<State.Error>()
        assertTrue(error.failure is WrongCodeException)
        // The wrong code spends one of the three attempts, and the error state holds an empty
        // code.
        assertEquals(2, error.session.attemptsLeft)
        assertEquals("", error.code)
        // Typing after an error goes back to Content with the new input, and the spent attempt
        // stays spent.
        vm.dispatch(Action.CodeChanged("1"))
        val content = vm.awaitState<State.Content>()
        assertEquals("1", content.code)
        assertEquals(2, content.session.attemptsLeft)
    }

    @Test
    fun `an expired code keeps the attempts`() {
        // With zero validity, every code has already expired by the time it is checked.
        server.codeValidity = Duration.ZERO
        val vm = open()
        vm.awaitState<State.Content>()
        vm.dispatch(Action.CodeChanged(server.sentCode("p1")))
        val error = vm.awaitState<State.Error>()
        assertTrue(error.failure is CodeExpiredException)
        assertEquals(3, error.session.attemptsLeft)
    }

    @Test
    fun `a technical failure tells the view and clears the code without costing an attempt`() {
        val vm = open()
        vm.awaitState<State.Content>()
        val code = server.sentCode("p1")
        // Closing the server first makes the check fail at the transport level, not with a code
        // error.
        server.close()
        vm.dispatch(Action.CodeChanged(code))
        // The failure reaches the view as an effect. The screen then returns to Content with an
        // empty code and all three attempts.
        assertTrue(vm.awaitEffect() is Effect.TechnicalFail)
        val content = vm.awaitState<State.Content>()
        assertEquals("", content.code)
        assertEquals(3, content.session.attemptsLeft)
    }

    @Test
    fun `a failed start and a spent session are restarted`() {
        // The server has no p2 yet, so the first load ends in InitialError.
        val vm = open("p2")
        vm.awaitState<State.InitialError>()
        server.addProcess("p2", "+79007654321")
        // Zero resend delay lets RestartSession ask for a new code at once.
        server.resendDelay = Duration.ZERO
        vm.dispatch(Action.RestartSession)
        vm.awaitState<State.Content>()
        vm.dispatch(Action.CodeChanged(wrong(server.sentCode("p2"))))
        assertEquals(2, vm.awaitState<State.Error>().session.attemptsLeft)
        // A restart after a wrong code gives a fresh session with three attempts, and its new code
        // confirms.
        vm.dispatch(Action.RestartSession)
        assertEquals(3, vm.awaitState<State.Content>().session.attemptsLeft)
        vm.dispatch(Action.CodeChanged(server.sentCode("p2")))
        assertEquals(Effect.ConfirmSuccess, vm.awaitEffect())
    }
}
