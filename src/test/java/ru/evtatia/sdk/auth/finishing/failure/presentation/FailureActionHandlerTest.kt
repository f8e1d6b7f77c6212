/*
 * Runs FailureActionHandler against a live auth entry activity, which also fills two of the
 * handler's other parameters. Each action is invoked inside runBlocking and its result read from
 * the activity. FailureBack finishes the activity, and FailureCall starts a dial intent. When no
 * activity can take that intent, FailureCall adds a message to the NoticeState instead.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import notice.NoticeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.startEntry
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.failure.FailureBack
import ru.evtatia.sdk.auth.finishing.failure.FailureCall
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.lilyland.lilyland_customer.Device
import server.SignInServer

/** The finishing-failure screen's effects, handled in the auth entry. */
@RunWith(RobolectricTestRunner::class)
class FailureActionHandlerTest {
    private val server = SignInServer()
    private val entry = startEntry(Config(server.url, server.addAccount("me@example.com", "Secret123", "+79001234567"), "client"))
    private val messages = NoticeState()
    /**
     * The entry is passed in three places, and the dial intent must carry the support phone given
     * here.
     */
    private val handler = FailureActionHandler(entry, "+78000000000", messages, "https://example.com/support", mutableStateOf(false), entry, entry)

    @After
    fun stop() = server.close()

    @Test
    fun backFromTheFailureLeavesTheWholeFlow() {
        // The test waits until the flow has reached password entry, so back is tested on a flow
        // that is running.
        assertTrue(Device.runUntil { entry.route is AuthRoute.PasswordEnter })
        runBlocking { handler(FailureBack) }
        assertTrue(entry.isFinishing)
    }

    @Test
    fun theSupportPhoneOpensInTheDialerOrTheUserIsTold() {
        runBlocking { handler(FailureCall) }
        // nextStartedActivity removes the intent it returns, so the second FailureCall's outcome
        // is checked through the messages instead.
        val dial = shadowOf(entry).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "+78000000000", dial.action to dial.data.schemeSpecificPart)
        // checkActivities(true) makes started intents need a resolvable activity, and with no
        // dialer registered the second call ends in the operation-failed message.
        shadowOf(entry.application).checkActivities(true)
        runBlocking { handler(FailureCall) }
        assertEquals(listOf(entry.getString(R.string.auth_operation_failed)), messages.shown.map { it.message })
    }
}
