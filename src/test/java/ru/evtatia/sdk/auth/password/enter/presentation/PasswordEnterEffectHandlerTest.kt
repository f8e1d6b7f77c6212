/*
 * Checks the password-enter effect handler against a Robolectric activity, a replaying notice
 * flow, a dialog flag and a fake auth flow that records every open, navigate, finish and back
 * call. Failures must become notices with their texts, and the support effect must start a mailto
 * intent to the configured address. Route, back and loading effects are checked through the flow's
 * recorded calls and the dialog flag.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import notice.Notice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.password.enter.BackEffect
import ru.evtatia.sdk.auth.password.enter.FailureEffect
import ru.evtatia.sdk.auth.password.enter.LoadingEffect
import ru.evtatia.sdk.auth.password.enter.RouteEffect
import ru.evtatia.sdk.auth.password.enter.SupportEmailEffect
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthFlow
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils

/** What each effect of the password-enter screen does. */
@RunWith(RobolectricTestRunner::class)
class PasswordEnterEffectHandlerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * replay = 1 keeps only the latest notice, so replayCache.single() reads the one just emitted.
     */
    private val notices = MutableSharedFlow<Notice>(replay = 1)
    private val dialog = mutableStateOf(false)
    /**
     * Calls are kept in order, so the test can compare the exact sequence.
     */
    private val flow = object : AuthFlow {
        val calls = mutableListOf<Any>()
        override suspend fun open(process: Process) { calls += process }
        override fun navigate(route: AuthRoute) { calls += route }
        override fun finish() { calls += "finish" }
        override fun back() { calls += "back" }
    }
    /**
     * The handler gets the screen's own route with process id p1; the support address comes from
     * the config.
     */
    private val handler = PasswordEnterEffectHandler(
        notices, AuthUtils(activity), activity, Config(supportEmail = "help@example.com"), AuthRouter(flow), AuthRoute.PasswordEnter("p1", ProcessType.LOGIN), dialog,
    )

    @Test
    fun aFailureIsShownAsItsText() = runBlocking {
        handler(FailureEffect(FeatureFailure(ErrorInvalidPassword(2))))
        assertEquals("Неверный пароль. Осталось попыток: 2", notices.replayCache.single().message)
        // A second failure replaces the first in the one-slot cache.
        handler(FailureEffect(TechnicalFailure()))
        assertEquals("Что-то пошло не так. Попробуйте ещё раз", notices.replayCache.single().message)
    }

    @Test
    fun supportIsWrittenToInTheMailApp() = runBlocking {
        handler(SupportEmailEffect)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)
    }

    @Test
    fun routeBackAndTheDialogGoToTheFlowAndTheScreen() = runBlocking {
        handler(RouteEffect(AuthRoute.EmailEnter("p2", ProcessType.REGISTRATION)))
        handler(BackEffect)
        handler(LoadingEffect)
        // The three effects together leave exactly two flow calls, in this order, and the dialog
        // flag on.
        assertEquals(listOf(AuthRoute.EmailEnter("p2", ProcessType.REGISTRATION), "back"), flow.calls)
        assertTrue(dialog.value)
    }
}
