/*
 * Runs whole auth entries end to end. startEntry launches AuthEntryActivity against a
 * SignInServer, and the test waits with Device.runUntil until texts appear. It then types and
 * clicks through the rendered screen and finally checks the activity's result intent. The helpers
 * shows, type, processId, wrong and finishes wrap this loop; processId reads the current route to
 * find the process whose sent code to fetch. Each test that reaches the end expects RESULT_OK with
 * a non-empty accessToken extra, and the server is closed after each test.
 */
package ru.evtatia.sdk.auth.router

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.startEntry
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** The auth entry's content, the navigation graph, used as a person would: read, press, get the result. */
@RunWith(RobolectricTestRunner::class)
class AuthNavGraphTest {
    private val server = SignInServer()
    /**
     * The token is passed to entries that begin from an existing sign-in (enrollment, login);
     * registration passes null instead.
     */
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    @Test
    fun theEnrollmentShowsTheTermsAndPressingTheirActionHandsBackTheAccessToken() {
        // The remote config sets the terms title and the action text the first screen shows.
        val remoteConfig = RemoteConfig(acceptTermsScreenTitle = "Условия", acceptTermsScreenActionText = "Согласен")
        val config = Config(server.url, token, "client", Config.ProcessType.ENROLLMENT, remoteConfig = remoteConfig)
        val entry = startEntry(config)
        // runUntil returns whether its condition came true; wrapping it in assertTrue fails the
        // test if the text never appears.
        assertTrue(Device.runUntil { "Согласен" in entry.screen.texts })
        // The terms screen shows exactly three texts: back, title, action.
        assertEquals(listOf("Назад", "Условия", "Согласен"), entry.screen.texts)
        entry.screen.click("Согласен")
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertTrue(shadowOf(entry).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }

    /**
     * Passes the text as the assertion message, so a failure names the text that never appeared.
     */
    private fun AuthEntryActivity.shows(text: String) = assertTrue(text, Device.runUntil { text in screen.texts })

    /** Types into a field; the stand-in composer recomposes on a state write only when asked. */
    private fun AuthEntryActivity.type(label: String, value: String) = screen.node(label, "TextField").input(value).also { screen.recompose(); Device.runUntil { true } }

    /**
     * Valid only on EmailConfirm or PhoneConfirm routes; any other route makes the cast throw.
     */
    private fun AuthEntryActivity.processId() = route.let { (it as? AuthRoute.EmailConfirm)?.processId ?: (it as AuthRoute.PhoneConfirm).processId }

    /**
     * Shifts each digit up by one, modulo 10, so "1290" becomes "2301". The result keeps the
     * length and differs from the code in every digit.
     */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    /** Presses the finishing screen's action: the entry ends with an access token. */
    private fun AuthEntryActivity.finishes() {
        shows("Вход выполнен")
        // Waits for continue to be enabled before clicking, since the click needs an enabled
        // button.
        assertTrue(Device.runUntil { screen.node("Продолжить", "Button").enabled })
        screen.click("Продолжить")
        assertTrue(Device.runUntil { isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        assertTrue(shadowOf(this).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }

    @Test
    fun aRegistrationTypedIntoItsScreensHandsBackTheAccessToken() {
        val config = Config(server.url, null, "client", Config.ProcessType.REGISTRATION)
        val entry = startEntry(config)
        entry.shows("Почта для подтверждений")
        entry.type("Электронная почта", "new@example.com")
        // Continue turns enabled only after the typed email is handled.
        assertTrue(Device.runUntil { entry.screen.node("Продолжить", "Button").enabled })
        entry.screen.click("Продолжить")
        entry.shows("Введите код из письма")
        // A wrong code: the screen shows the failure the entry leaves to it, and takes the right one after.
        entry.type("Код", wrong(server.sentCode(entry.processId())))
        // Recomposes on every check, so the failure text becomes visible once the state holds it.
        assertTrue(Device.runUntil { "Что-то пошло не так. Попробуйте ещё раз" in entry.screen.recompose().texts })
        // The server's code is fetched again after the wrong attempt, and the same process accepts
        // it.
        entry.type("Код", server.sentCode(entry.processId()))
        entry.shows("Придумайте пароль")
        entry.type("Новый пароль", "Secret12")
        entry.type("Повторите пароль", "Secret12")
        entry.screen.click("Продолжить")
        entry.shows("Номер телефона")
        // Ten digits for the default Russian field, the same length that enables the next button
        // in the phone-enter screen test.
        entry.type("Телефон, Россия", "9007654321")
        entry.screen.click("Далее")
        entry.shows("Введите код из SMS")
        entry.type("Код", server.sentCode(entry.processId()))
        entry.finishes()
    }

    @Test
    fun aLoginByASharedPhoneTakesThePasswordTheCodeAndTheChosenAccount() {
        // A second account with the same phone, so after the SMS code the entry asks which account
        // to use.
        server.addAccount("work@example.com", "Other123", "+79001234567")
        val config = Config(server.url, token, "client", Config.ProcessType.LOGIN)
        val entry = startEntry(config)
        entry.shows("Введите пароль")
        entry.type("Пароль", "Secret123")
        entry.screen.click("Продолжить")
        entry.shows("Введите код из SMS")
        entry.type("Код", wrong(server.sentCode(entry.processId())))
        // On login, a wrong SMS code shows its own message rather than the general failure the
        // registration email code showed.
        entry.shows("Неверный код")
        entry.type("Код", server.sentCode(entry.processId()))
        entry.shows("work@example.com")
        entry.screen.click("work@example.com")
        entry.finishes()
        @Suppress("DEPRECATION")
        assertEquals("work@example.com", shadowOf(entry).resultIntent.getParcelableExtra<UserAccount>("userAccount")!!.title)
    }

    @Test
    fun aRegistrationTakesAPhoneOfACountryChosenFromTheList() {
        val config = Config(server.url, null, "client", Config.ProcessType.REGISTRATION)
        val entry = startEntry(config)
        entry.shows("Почта для подтверждений")
        entry.type("Электронная почта", "new@example.com")
        assertTrue(Device.runUntil { entry.screen.node("Продолжить", "Button").enabled })
        entry.screen.click("Продолжить")
        entry.shows("Введите код из письма")
        entry.type("Код", server.sentCode(entry.processId()))
        entry.shows("Придумайте пароль")
        entry.type("Новый пароль", "Secret12")
        entry.type("Повторите пароль", "Secret12")
        entry.screen.click("Продолжить")
        entry.shows("Выбрать другую страну")
        entry.screen.click("Выбрать другую страну")
        // Country rows show the name with the calling code, and clicking one selects it.
        entry.shows("Беларусь +375")
        entry.screen.click("Беларусь +375")
        // The field is now for the chosen country.
        assertTrue(Device.runUntil { entry.screen.nodes.any { it.label == "Телефон, Беларусь" } })
        // Nine digits for the +375 field.
        entry.type("Телефон, Беларусь", "291234567")
        entry.screen.click("Далее")
        entry.shows("Введите код из SMS")
        entry.type("Код", server.sentCode(entry.processId()))
        entry.finishes()
    }
}
