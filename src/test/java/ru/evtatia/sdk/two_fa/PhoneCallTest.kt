/*
 * Runs the phone-call confirmation view model against a TwoFaServer holding process "p1". open
 * builds it from PhoneCallViewModelFactory with an interactor over Class2faApiHolder pointed at
 * the server, and the tests wait for states and effects. The server settings attempts, resendDelay
 * and codeValidity are set before the view model or session is started, so they shape the session
 * the server hands out.
 */
package ru.evtatia.sdk.two_fa

import collector.Class2faApiHolder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ConfirmLimitException
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractorImpl
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory
import server.TwoFaServer

@RunWith(RobolectricTestRunner::class)
class PhoneCallTest {
    private val server = TwoFaServer().apply { addProcess("p1", "+79001234567") }

    @After
    fun stop() = server.close()

    /**
     * Starts from State.Init for "p1" with SMS as the session type; the resulting content offers
     * SMS as the next way.
     */
    private fun open() = viewModelOf(
        PhoneCallViewModelFactory(State.Init("p1", SessionType.SMS), PhoneCallInteractorImpl(Class2faApiHolder(Config("p1", server.url, null, true, null))), null)
    )

    @Test
    fun `the end of the calling number confirms the sign-in`() {
        val vm = open()
        val content = vm.awaitState<State.Content>()
        assertEquals(SessionType.SMS, content.nextSessionType)
        // The code the server sent for "p1" is accepted at once and confirms.
        vm.dispatch(Action.CodeChanged(server.sentCode("p1")))
        assertEquals(Effect.ConfirmSuccess, vm.awaitEffect())
    }

    @Test
    fun `the next way to confirm is offered once the session allows a new request`() {
        // A resend delay of half a second, so nextAvailableFrom lies slightly in the future.
        server.resendDelay = Duration.ofMillis(500)
        val vm = open()
        val session = vm.awaitState<State.Content>().session
        vm.dispatch(Action.NextAvailableSession)
        assertEquals(Effect.ForwardToNextAvailableSession(SessionType.SMS), vm.awaitEffect())
        // The forward effect arrives no earlier than nextAvailableFrom, so the view model waits
        // out the delay.
        assertFalse(LocalDateTime.now().isBefore(session.nextAvailableFrom))
    }

    @Test
    fun `past the last attempt the count stays and an expired call code is a technical failure`() {
        // One attempt and no resend delay, so a single wrong code uses everything up.
        server.attempts = 1
        server.resendDelay = Duration.ZERO
        val vm = open()
        vm.awaitState<State.Content>()
        // Picks a code that is never the sent one: "0000", or "1111" if "0000" was sent.
        vm.dispatch(Action.CodeChanged("0000".takeIf { it != server.sentCode("p1") } ?: "1111"))
        assertEquals(0, vm.awaitState<State.Error>().session.attemptsLeft)
        vm.dispatch(Action.CodeChanged(server.sentCode("p1")))
        // Even the right code now fails with ConfirmLimitException, and the count stays at 0
        // rather than going below.
        val error = vm.awaitState<State.Error> { it.failure is ConfirmLimitException }
        assertEquals(0, error.session.attemptsLeft)

        // The restarted session gets three attempts, but its code is already expired.
        server.attempts = 3
        server.codeValidity = Duration.ZERO
        vm.dispatch(Action.RestartSession)
        vm.awaitState<State.Content> { it.session.attemptsLeft == 3 }
        vm.dispatch(Action.CodeChanged(server.sentCode("p1")))
        // A right but expired code ends in TechnicalFail, not in a confirmation.
        assertTrue(vm.awaitEffect() is Effect.TechnicalFail)
    }
}
