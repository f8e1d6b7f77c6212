package ru.evtatia.sdk.auth

import android.content.Intent
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** Starts the auth entry as the host does, with [config]. */
fun startEntry(config: Config): AuthEntryActivity =
    Robolectric.buildActivity(AuthEntryActivity::class.java, Intent().putExtra("config", config)).setup().get()

/** Takes a login from the password screen past its SMS code, as the server sent it. */
fun AuthEntryActivity.enterPasswordAndSmsCode(server: SignInServer, password: String) {
    assertTrue(Device.runUntil { route is AuthRoute.PasswordEnter })
    viewModel!!.dispatch(ru.evtatia.sdk.auth.password.enter.m_2(password))
    assertTrue(Device.runUntil { route is AuthRoute.PhoneConfirm })
    val phone = route as AuthRoute.PhoneConfirm
    viewModel!!.dispatch(ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneInput(
        server.sentCode(phone.processId), phone.secretLength, phone.processType, phone.processId, phone.expireAt))
}
