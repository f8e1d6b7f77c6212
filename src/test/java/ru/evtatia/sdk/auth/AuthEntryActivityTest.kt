/*
 * Runs the auth entry activity end to end under Robolectric against SignInServer. Each test adds
 * one account and starts AuthEntryActivity with a Config holding the server URL, that account's
 * token and a process type. It then polls with Device.runUntil until the route or finishing state
 * it expects appears. Results are read from the activity's shadow, and a returned access token is
 * checked by opening a new login with it against the same server.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.acceptTerms.AcceptEvent
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.api.oauth.OAuthApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationV2Repository
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** The auth SDK's entry as the payment SDK starts it, against the sign-in server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthEntryActivityTest {
    private val server = SignInServer()
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    /**
     * Each call builds a fresh activity for the account added above, with the same client id each
     * time.
     */
    private fun start(processType: Config.ProcessType) = startEntry(Config(server.url, token, "client", processType))

    @Test
    fun acceptingTheTermsEndsTheEnrollmentWithTheUsersAccessToken() {
        val entry = start(Config.ProcessType.ENROLLMENT)
        assertTrue(Device.runUntil { entry.route is AuthRoute.AcceptTerms })
        // AcceptEvent has to carry the processId that the AcceptTerms route holds.
        entry.viewModel!!.dispatch(AcceptEvent((entry.route as AuthRoute.AcceptTerms).processId))
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        val accessToken = shadowOf(entry).resultIntent.getStringExtra("accessToken")!!
        // A login created with the returned token reaching the password step shows that the server
        // accepts the token.
        val login = runBlocking { ProcessSteps(ApiConfig(server.url, accessToken), "client").create(ProcessType.LOGIN) }
        assertEquals("ENTER_PASSWORD", server.stepOf(login.getOrThrow().processId))
    }

    @Test
    fun backFromTheFirstScreenCancels() {
        val entry = start(Config.ProcessType.ENROLLMENT)
        assertTrue(Device.runUntil { entry.route is AuthRoute.AcceptTerms })
        // The first back does not finish the activity; only the second one does, and it finishes
        // with RESULT_CANCELED.
        entry.back()
        assertEquals(false, entry.isFinishing)
        entry.back()
        assertTrue(entry.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(entry).resultCode)
    }

    @Test
    fun aRegistrationStartsWithTheLocationTheHostGave() {
        val api = ApiConfig(server.url, token)
        val location = LocationProvider.provideLocationHeaderManager()
        // The repositories are wired by hand so the registration repository shares the same
        // location header manager that the test updates.
        val steps = ProcessSteps(repository.LoginRepository(api), RegistrationV2Repository(api, location),
            EnrollmentRepository(api), api.create(OAuthApi::class.java), api, "client")
        fun started() = runBlocking { steps.create(ProcessType.REGISTRATION).getOrThrow() }.processId
        // Before any location is set, the created process records an empty location; after
        // updateLocationHeader, the next create records the new value, so the manager is read at
        // each create.
        assertEquals("", server.locationOf(started()))
        location.updateLocationHeader("55.75;37.61")
        assertEquals("55.75;37.61", server.locationOf(started()))
    }
}
