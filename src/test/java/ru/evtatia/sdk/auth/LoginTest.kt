package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        val entry = Robolectric.buildActivity(
            AuthEntryActivity::class.java,
            Intent().putExtra("config", Config(server.url, token, "client", Config.ProcessType.LOGIN)),
        ).setup().get()
        assertTrue(Device.runUntil { entry.route is AuthRoute.PasswordEnter })
        entry.viewModel!!.dispatch(ru.evtatia.sdk.auth.password.enter.m_2("Secret123"))
        assertTrue(Device.runUntil { entry.route is AuthRoute.PhoneConfirm })
        val route = entry.route as AuthRoute.PhoneConfirm
        val code = server.sentCode(route.processId)
        entry.viewModel!!.dispatch(
            ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneInput(code, route.secretLength, route.processType, route.processId, route.expireAt),
        )
        assertTrue(Device.runUntil { entry.route is AuthRoute.AuthFinishingSuccess })
        entry.viewModel!!.dispatch(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertTrue(shadowOf(entry).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }
}
