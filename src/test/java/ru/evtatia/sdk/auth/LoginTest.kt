/*
 * Logs in through AuthEntryActivity against SignInServer with the token of the account that
 * addAccount created. The shared helper enters that account's password and the SMS code the server
 * sent, and dispatching d_2 on the finishing screen ends the activity with RESULT_OK and a
 * non-empty access token.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** A login through the auth entry: the password, then the SMS code, against the sign-in server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = SignInServer()
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    @Test
    fun thePasswordAndTheSmsCodeEndTheLoginWithAnAccessToken() {
        val entry = startEntry(Config(server.url, token, "client", Config.ProcessType.LOGIN))
        entry.enterPasswordAndSmsCode(server, "Secret123")
        // runUntil's result is asserted, so a finishing route that never comes fails the test at
        // this point.
        assertTrue(Device.runUntil { entry.route is AuthRoute.AuthFinishingSuccess })
        entry.viewModel!!.dispatch(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertTrue(shadowOf(entry).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }
}
