/*
 * Checks the two-factor help screen. A view model from ConfirmationHelpViewModelFactory for a call
 * session exposes content whose view state uses the call help text. Dispatching OpenHelpLink
 * yields an effect that openHelpLink turns into a browser intent started from an activity. When
 * nothing can handle that intent, openHelpLink instead reports a browser-not-found message to the
 * collector it is given.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import da.l
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpContent
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEvent
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpViewState
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.openHelpLink
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.toViewState
import ru.evtatia.sdk.two_fa.domain.SessionType

@RunWith(RobolectricTestRunner::class)
class ConfirmationHelpTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A real Robolectric activity, so started intents can be read back through its shadow.
     */
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun `the help for a call opens the help link`() {
        val vm = viewModelOf(ConfirmationHelpViewModelFactory(SessionType.CALL, isActionVisible = true))
        val content = vm.awaitState<ConfirmationHelpContent>()
        // The view state is the help title, the call-specific text, and the isActionVisible flag
        // passed to the factory.
        assertEquals(
            ConfirmationHelpViewState(app.getString(R.string.evtatia_two_fa_help_title), app.getString(R.string.evtatia_two_fa_help_call), true),
            content.toViewState(app.resources),
        )
        vm.dispatch(ConfirmationHelpEvent.OpenHelpLink)
        // The effect is cast back to ConfirmationHelpEvent, because openHelpLink takes the event
        // itself.
        val event = vm.awaitEffect() as ConfirmationHelpEvent
        val messages = l()
        runBlocking { openHelpLink(event, screen, messages) }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.com/two-fa/help"), started.data)
        // A successful start shows no message.
        assertEquals(emptyList<Any>(), messages.shown)
    }

    @Test
    fun `with no browser the user is told`() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the browser is missing.
        shadowOf(app).checkActivities(true)
        val messages = l()
        runBlocking { openHelpLink(ConfirmationHelpEvent.OpenHelpLink, screen, messages) }
        assertNull(shadowOf(screen).nextStartedActivity)
        // Exactly one message is shown, the browser-not-found string, and no intent is recorded.
        assertEquals(listOf(app.getString(R.string.evtatia_two_fa_error_browser_not_found)), messages.shown.map { it.a })
    }
}
