package ru.evtatia.sdk.auth.router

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
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** The auth entry's content, the navigation graph, used as a person would: read, press, get the result. */
@RunWith(RobolectricTestRunner::class)
class AuthNavGraphTest {
    private val server = SignInServer()
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    @Test
    fun theEnrollmentShowsTheTermsAndPressingTheirActionHandsBackTheAccessToken() {
        val remoteConfig = RemoteConfig(acceptTermsScreenTitle = "Условия", acceptTermsScreenActionText = "Согласен")
        val config = Config(server.url, token, "client", Config.ProcessType.ENROLLMENT, remoteConfig = remoteConfig)
        val entry = Robolectric.buildActivity(AuthEntryActivity::class.java, Intent().putExtra("config", config)).setup().get()
        assertTrue(Device.runUntil { "Согласен" in entry.screen.texts })
        assertEquals(listOf("Назад", "Условия", "Согласен"), entry.screen.texts)
        entry.screen.click("Согласен")
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertTrue(shadowOf(entry).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }
}
