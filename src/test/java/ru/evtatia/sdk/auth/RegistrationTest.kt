/*
 * Drives a registration end to end against a local sign-in server, starting the auth entry with
 * the server's URL and the registration process type. Helpers wait on the simulated device until
 * the entry's route matches, dispatch actions straight into its view model, and type into and
 * click its screen. registerWithPhone walks through the email, its code, the password and the
 * phone. The tests branch from there into SMS confirmation or the 2FA SDK activity, whose result
 * is fed back to the entry. The last test covers the email screen's wait sheet, expiry dialog and
 * failure notice.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/**
 * A registration through the auth entry: email and its code, password, then the phone, confirmed by SMS or by the 2FA SDK
 * (as an email of an existing account is).
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val server = SignInServer()
    /**
     * Lazy, so each test can add accounts or change validity on the server before the first use
     * starts the entry.
     */
    private val entry by lazy { startEntry(Config(server.url, null, "client", Config.ProcessType.REGISTRATION)) }

    @After
    fun stop() = server.close()

    /**
     * Fails the test if the route never meets the condition within runUntil.
     */
    private fun reach(route: (AuthRoute?) -> Boolean) = assertTrue(Device.runUntil { route(entry.route) })

    /**
     * Actions go in one at a time, each followed by a runUntil whose condition is at once true.
     */
    private fun send(vararg actions: Any?) = actions.forEach { entry.viewModel!!.dispatch(it); Device.runUntil { true } }

    /** Types [email] on the email screen and sends it. */
    private fun submitEmail(email: String) {
        reach { it is AuthRoute.EmailEnter }
        entry.screen.node("Электронная почта", "TextField").input(email)
        // The click is made only after the continue button is reported enabled.
        assertTrue(Device.runUntil { entry.screen.node("Продолжить", "Button").enabled })
        entry.screen.click("Продолжить")
    }

    private fun shows(text: String) = Device.runUntil { text in entry.screen.recompose().texts }

    /** Registers up to the phone [phone]; answers the process id. */
    private fun registerWithPhone(phone: String): String {
        submitEmail("new@example.com")
        reach { it is AuthRoute.EmailConfirm }
        // The process id is read from the confirm route, and the server's sent code for it is the
        // code entered.
        val processId = (entry.route as AuthRoute.EmailConfirm).processId
        send(ru.evtatia.sdk.auth.email.confirm.CodeChanged(server.sentCode(processId), server.codeLength))
        reach { it is AuthRoute.PasswordCreate }
        send(ru.evtatia.sdk.auth.password.create.d_2("Secret12"), ru.evtatia.sdk.auth.password.create.p_2)
        reach { it is AuthRoute.PhoneEnter }
        send(ru.evtatia.sdk.auth.phone.enter.s_2(CountryCallingCode("RU", "+7", "Russia")), ru.evtatia.sdk.auth.phone.enter.r(null, null, phone))
        return processId
    }

    private fun assertFinishedWithAnAccessToken() {
        reach { it is AuthRoute.AuthFinishingSuccess }
        send(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertTrue(Device.runUntil { entry.isFinishing })
        // The entry must finish with RESULT_OK and a non-empty accessToken extra.
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertTrue(shadowOf(entry).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }

    @Test
    fun thePhoneAndItsSmsCodeEndTheRegistrationWithAnAccessToken() {
        val processId = registerWithPhone("9001234567")
        reach { it is AuthRoute.PhoneConfirm }
        val phone = entry.route as AuthRoute.PhoneConfirm
        // The SMS code is the one the server sent for this process id; the secret length, process
        // type and expiry are taken from the route.
        send(ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneInput(server.sentCode(processId), phone.secretLength, phone.processType, processId, phone.expireAt))
        assertFinishedWithAnAccessToken()
    }

    @Test
    fun aPhoneOfAnExistingAccountIsConfirmedInThe2faSdk() {
        // An account already holds this phone number, so after the phone is entered the entry is
        // expected to start the 2FA SDK instead of SMS confirmation.
        server.addAccount("me@example.com", "Secret123", "+79001234567")
        confirmIn2faSdk(registerWithPhone("9001234567"))
        assertFinishedWithAnAccessToken()
    }

    /** The 2FA SDK the entry started; answers the intent. */
    private fun started2faSdk(): Intent {
        var started: Intent? = null
        // nextStartedActivity is read inside the condition, so the wait lasts until the entry has
        // started an activity.
        assertTrue(Device.runUntil { started = shadowOf(entry).nextStartedActivity; started != null })
        return started!!
    }

    /** Confirms the second factor of [processId] in the 2FA SDK and hands its result back. */
    private fun confirmIn2faSdk(processId: String) {
        val started = started2faSdk()
        // The 2FA activity is built from the very intent the entry started, so it gets the same
        // extras.
        val twoFa = Robolectric.buildActivity(EntryPointActivity::class.java, started).setup().get()
        assertTrue(Device.runUntil { twoFa.viewModel.state.value is SmsConfirm.State.Content })
        twoFa.viewModel.dispatch(SmsConfirm.Action.CodeChanged(server.twoFa.sentCode(processId)))
        assertTrue(Device.runUntil { twoFa.isFinishing })
        // Only the 2FA activity's result code is handed back, with no data intent.
        shadowOf(entry).receiveResult(started, shadowOf(twoFa).resultCode, null)
    }

    @Test
    fun anEmailOfAnExistingAccountIsConfirmedInThe2faSdk() {
        server.addAccount("me@example.com", "Secret123", "+79001234567")
        submitEmail("me@example.com")
        // The process id is taken from the email-enter route the entry is still on.
        confirmIn2faSdk((entry.route as AuthRoute.EmailEnter).processId)
        assertFinishedWithAnAccessToken()
    }

    @Test
    fun leavingThe2faSdkGoesBackFromTheEmail() {
        server.addAccount("me@example.com", "Secret123", "+79001234567")
        submitEmail("me@example.com")
        // Cancelling in the 2FA SDK must leave the entry on the loading route.
        shadowOf(entry).receiveResult(started2faSdk(), Activity.RESULT_CANCELED, null)
        reach { it == AuthRoute.AuthLoading }
    }

    @Test
    fun theEmailScreenShowsTheWaitSheetTheRestartDialogAndFailures() {
        // A negative validity gives the process an expiry already in the past, which the later
        // expiry dialog depends on.
        server.processValidity = Duration.ofSeconds(-1)
        reach { it is AuthRoute.EmailEnter }
        // The server is set busy before the first submit, so the wait sheet appears.
        server.busy(1, 5)
        submitEmail("new@example.com")
        assertTrue(shows("Повторите через 1 с"))
        entry.screen.click("Понятно")
        // Waits until the sheet's text has left the screen after it is dismissed.
        assertTrue(Device.runUntil { "Запрос ещё обрабатывается" !in entry.screen.recompose().texts })
        // The process has expired: the dialog starts it again.
        entry.screen.click("Продолжить")
        assertTrue(shows("Время на регистрацию истекло"))
        // Validity is restored before restarting, so the new process's expiry lies in the future,
        // as checked below.
        server.processValidity = Duration.ofMinutes(10)
        entry.screen.click("Начать заново")
        val processId = (entry.route as AuthRoute.EmailEnter).processId
        assertTrue(Device.runUntil { server.expireAtOf(processId)!!.isAfter(OffsetDateTime.now()) })
        // The server refuses an email without "@": a notice.
        send(ru.evtatia.sdk.auth.email.enter.a_2("me"), ru.evtatia.sdk.auth.email.enter.j_2(ProcessType.REGISTRATION))
        assertTrue(shows("Что-то пошло не так. Попробуйте ещё раз"))
    }
}
