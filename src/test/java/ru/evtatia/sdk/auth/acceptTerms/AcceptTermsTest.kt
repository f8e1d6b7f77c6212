/*
 * Tests the accept-terms screen's view model against a SignInServer, using an enrollment process
 * that is opened for one account before each test. accept waits for the content state, dispatches
 * AcceptEvent for that process and returns the first effect, so each call is one full round trip.
 * server.busy sets how many answers ask for a retry and after how long. That setting decides
 * whether the accept gets through or ends as an error effect.
 */
package ru.evtatia.sdk.auth.acceptTerms

import app.ui.HostAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.ErrorUnknown
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.two_fa.awaitEffect
import ru.evtatia.sdk.two_fa.awaitState
import ru.evtatia.sdk.two_fa.viewModelOf
import server.SignInServer

/** The accept-terms screen as the factory builds it (id 0), sending the terms to the sign-in server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsTest {
    private val server = SignInServer()
    private val config = ApiConfig(server.url, server.addAccount("me@example.com", "Secret123", "+79001234567"))
    /**
     * This is created eagerly for each test instance, so every test accepts the terms on a process
     * the server has just opened.
     */
    private val process = runBlocking { ProcessSteps(config, "client").create(ProcessType.ENROLLMENT).getOrThrow() }
    private val screen = viewModelOf(AuthViewModelFactory(0, HostAdapter(EnrollmentRepository(config), 0), AcceptTermsAnalytics(AnalyticsLogger {}, 0)))

    @After
    fun stop() = server.close()

    private fun accept(): Any? {
        // accept expects the screen to be at AcceptTermsContent before it sends the event, so
        // calls made one after another each start from the content state.
        screen.awaitState<AcceptTermsState> { it == AcceptTermsContent }
        screen.dispatch(AcceptEvent(process.processId))
        return screen.awaitEffect()
    }

    @Test
    fun acceptingTheTermsWhileTheServerIsBusyEnrollsTheProcess() {
        // Two busy answers still leave calls to spare, so the process reaches SUCCESS and the
        // state goes back to content.
        server.busy(retryAfterMs = 20, times = 2)
        val shown = accept() as ShowEnrollmentEffect
        assertEquals(process.processId to "SUCCESS", shown.process.processId to shown.process.step)
        assertEquals(AcceptTermsContent, screen.state.value)
    }

    @Test
    fun aRefusalOrAServerStillBusyAfterFiveCallsIsShownAsAnError() {
        // The first accept meets all five busy answers and fails with ErrorProcessingRequest(1).
        // The second then enrolls the process, and the third finds the process past the terms and
        // is refused with WrongStep.
        server.busy(retryAfterMs = 1, times = 5)
        assertEquals(ShowErrorEffect(FeatureFailure(ErrorProcessingRequest(1))), accept())
        assertEquals(ShowEnrollmentEffect::class, accept()!!::class)
        assertEquals(ShowErrorEffect(FeatureFailure(ErrorUnknown("WrongStep"))), accept())
    }
}
