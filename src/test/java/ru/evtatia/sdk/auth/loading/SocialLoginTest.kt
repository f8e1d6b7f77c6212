/*
 * Starts the auth entry for an account bound to a social provider and checks that the entry opens
 * that provider's activity for a result and then acts on its answer. login binds the account on
 * the server and starts the entry. It then runs the provider's activity from the started intent
 * and hands its result code and intent back to the entry, or a cancel code in place of the result
 * code. The success paths end at the finishing-success route with a token in the activity's
 * result, and a cancel must finish the entry with no token.
 */
package ru.evtatia.sdk.auth.loading

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.startEntry
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** A login through a social provider: the entry opens the provider's sign-in and goes on with its answer. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    private val server = SignInServer()
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    @After
    fun stop() = server.close()

    /** Starts the entry, answers the provider's sign-in it opens by [provider] with what the provider's activity answers (or [cancel]). */
    private fun login(service: String, provider: Class<out Activity>, cancel: Boolean = false): AuthEntryActivity {
        // The binding is made before the entry starts, so the login the entry opens already finds
        // the account bound to service.
        server.bindSocial("me@example.com", service)
        val entry = startEntry(Config(server.url, token, "client", Config.ProcessType.LOGIN))
        // peekNextStartedActivityForResult leaves the intent queued, and the next line takes it.
        assertTrue(Device.runUntil { shadowOf(entry).peekNextStartedActivityForResult() != null })
        val started = shadowOf(entry).nextStartedActivityForResult
        assertEquals(provider.name, started.intent.component!!.className)
        // The provider's activity is created from the same intent the entry sent, and its result
        // code and intent are read back from its shadow.
        val answer = shadowOf(Robolectric.buildActivity(provider, started.intent).create().get())
        // With cancel the provider's own result code is replaced, but its result intent is still
        // passed on.
        val code = if (cancel) Activity.RESULT_CANCELED else answer.resultCode
        shadowOf(entry).receiveResult(started.intent, code, answer.resultIntent)
        return entry
    }

    private fun assertAccessToken(entry: AuthEntryActivity) {
        assertTrue(Device.runUntil { entry.route is AuthRoute.AuthFinishingSuccess })
        // The token is read only after the entry has finished, once the result has been set.
        entry.viewModel!!.dispatch(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertTrue(shadowOf(entry).resultIntent.getStringExtra("accessToken")!!.isNotEmpty())
    }

    @Test
    fun sberIdsAnswerEndsTheLoginWithAnAccessToken() = assertAccessToken(login("SBER", SberIdActivity::class.java))

    @Test
    fun vkIdsAnswerEndsTheLoginWithAnAccessToken() = assertAccessToken(login("VK", VkIdActivity::class.java))

    @Test
    fun aCancelledSignInLeavesTheFlowWithoutAToken() {
        val entry = login("SBER", SberIdActivity::class.java, cancel = true)
        assertTrue(Device.runUntil { entry.isFinishing })
        // The ?. lets the check pass when no result intent was set at all, as well as when one was
        // set without a token.
        assertNull(shadowOf(entry).resultIntent?.getStringExtra("accessToken"))
    }
}
