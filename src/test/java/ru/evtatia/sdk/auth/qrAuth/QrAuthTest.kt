/*
 * Drives the sign-in entry activity under Robolectric against a SignInServer that is created per
 * test instance and closed after each test. Each test starts the entry with a Config built from
 * the server's url and an account token. It clicks through the screens by their visible texts and
 * waits with Device.runUntil wherever a step goes through the server. Results are read from the
 * activity's shadow, and the server is then asked whether the QR code was bound to an account.
 */
package ru.evtatia.sdk.auth.qrAuth

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.startEntry
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** The QR sign-in from the entry: its info screen, the confirmation on the server, the success or failure screen and the result. */
@RunWith(RobolectricTestRunner::class)
class QrAuthTest {
    private val server = SignInServer()
    /**
     * addAccount returns the access token that the entries are started with by default.
     */
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    /**
     * Passing a QrAuthConfig with the code selects the QR flow. accessToken defaults to the
     * account's token so that one test can override it.
     */
    private fun start(code: String, accessToken: String = token) =
        startEntry(Config(server.url, accessToken, "client", qrAuthConfig = QrAuthConfig(code, "Личный кабинет")))

    @Test
    fun confirmingSignsTheSessionInAndEndsOk() {
        val code = server.issueQrCode()
        val entry = start(code)
        assertTrue("Войти в Личный кабинет?" in entry.screen.texts)
        entry.screen.click("Подтвердить вход")
        // The confirmation goes through the server, so the success text appears only after queued
        // work runs. runUntil returns false if it never appears, and the assert then fails.
        assertTrue(Device.runUntil { "Вы вошли в Личный кабинет" in entry.screen.texts })
        // qrSignedIn reports which account claimed the code, which shows the confirmation reached
        // the server and not only the UI.
        assertEquals("me@example.com", server.qrSignedIn(code))
        entry.screen.click("Закрыть")
        assertTrue(entry.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
    }

    @Test
    fun aRefusedCodeShowsTheFailureRetryGoesBackAndCloseCancels() {
        // The server never issued this code, so the confirmation is refused.
        val entry = start("unknown")
        entry.screen.click("Подтвердить вход")
        assertTrue(Device.runUntil { "Не удалось подтвердить вход" in entry.screen.texts })
        // Retry returns to the info screen, and a second confirmation fails again, so the failure
        // screen can be reached more than once.
        entry.screen.click("Повторить")
        assertTrue("Подтвердить вход" in entry.screen.texts)
        entry.screen.click("Подтвердить вход")
        assertTrue(Device.runUntil { "Не удалось подтвердить вход" in entry.screen.texts })
        entry.screen.click("Закрыть")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(entry).resultCode)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aSignedOutUserCannotConfirmAndBackCancels() {
        val code = server.issueQrCode()
        // This uses an issued code as the first test does but a different access token, so the
        // failure here comes from the token. qrSignedIn below stays null.
        val entry = start(code, "")
        entry.screen.click("Подтвердить вход")
        assertTrue(Device.runUntil { "Не удалось подтвердить вход" in entry.screen.texts })
        assertNull(server.qrSignedIn(code))
        entry.screen.click("Повторить")
        // Back from the info screen ends the entry as Close does, with RESULT_CANCELED.
        entry.screen.click("Назад")
        assertTrue(entry.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(entry).resultCode)
    }
}

/** The OAuth screens the loading screen's routes open (its NavigateToRoute effect goes to the entry's navigate). */
@RunWith(RobolectricTestRunner::class)
class OauthScreensTest {
    private val server = SignInServer()
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    /**
     * Waits for the login flow to reach PasswordEnter before navigating, so the OAuth route is
     * pushed over it and Back has a screen to return to.
     */
    private fun shown(route: AuthRoute) = startEntry(Config(server.url, token, "client", Config.ProcessType.LOGIN)).also { entry ->
        assertTrue(Device.runUntil { entry.route is AuthRoute.PasswordEnter })
        entry.navigate(route)
    }

    @Test
    fun accountNotFoundIsShownAndBackGoesBackToTheLogin() {
        val entry = shown(AuthRoute.OauthNotFound)
        assertTrue("Аккаунт не найден" in entry.screen.texts)
        entry.screen.click("Назад")
        assertTrue(Device.runUntil { entry.route is AuthRoute.PasswordEnter })
        // After Back the not-found text is no longer among the screen's texts.
        assertTrue("Аккаунт не найден" !in entry.screen.texts)
    }

    @Test
    fun oauthFailureIsShown() {
        val entry = shown(AuthRoute.OauthFailure)
        assertTrue("Не удалось войти через внешний сервис" in entry.screen.texts)
    }
}
