/*
 * Exercises the user-auth step of the tokenize checkout against a local PaymentServer and
 * SignInServer. The first test runs the whole path. The PAYMENT channel starts CheckoutActivity,
 * and clicking the first option item leads to an AuthContext screen that launches
 * AuthEntryActivity for a result. The entry signs in with password and SMS code, and its result is
 * handed back to the checkout, which stores the access token and moves to the card screen. The
 * second test hands results to AuthResultCallback against a recording view model and checks which
 * action each becomes.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import mvi.Transition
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
import ru.evtatia.sdk.auth.enterPasswordAndSmsCode
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.metrics.MetricsParam
import ru.evtatia.sdk.kassa.payments.navigation.OptionListRoute
import ru.evtatia.sdk.kassa.payments.navigation.Screens
import ru.evtatia.sdk.kassa.payments.navigation.TokenizeRoute
import ru.evtatia.sdk.kassa.payments.paymentAuth.Loading
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionItemView
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListFragment
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import ru.lilyland.lilyland_customer.Device
import ru.lilyland.lilyland_customer.PAYMENT
import ru.lilyland.lilyland_customer.TOKENIZE
import ru.lilyland.lilyland_customer.call
import server.PaymentServer
import server.SignInServer
import viewmodel.RuntimeViewModel

/** User auth in the tokenize checkout: the auth SDK's entry signs the user in for a saved card. */
@RunWith(RobolectricTestRunner::class)
class UserAuthTest {
    /**
     * Shop 54321 with key live_key, the same pair TOKENIZE sends, so the saved card and the
     * checkout meet at one shop.
     */
    private val payments = PaymentServer().apply { addShop("54321", "live_key") }
    private val signIn = SignInServer()
    /**
     * Kept so stop can restore the auth config that the first test replaces for the whole process.
     */
    private val hostConfig = AuthContext.config

    @After
    fun stop() {
        AuthContext.config = hostConfig
        payments.close()
        signIn.close()
    }

    /**
     * Registered for TokenizeRoute, so the test can read the route the checkout reaches after
     * sign-in.
     */
    class CardScreen(val route: TokenizeRoute) : Fragment()

    @Test
    fun aSavedCardIsPaidWithOnceTheUserSignsInThroughTheAuthEntry() {
        payments.saveCard("live_key", "5555555555554444")
        /**
         * Lets the payment server resolve a user's login through the sign-in server's accounts.
         */
        payments.users = signIn::loginOf
        AuthContext.config = Config(signIn.url, signIn.addAccount("me@example.com", "Secret123", "+79001234567"))
        TestParameters.defaultHost = payments.url
        Screens.register(TokenizeRoute::class.java) { CardScreen(it) }
        val main = Device.start()
        main.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        /**
         * Child 1 of the animator holds the scroll view with the option items; the click below
         * needs it shown.
         */
        assertTrue(Device.runUntil { (checkout.sheet.screen as? OptionListFragment)?.binding?.viewAnimator?.displayedChild == 1 })
        val list = (checkout.sheet.screen as OptionListFragment).binding.viewAnimator.getChildAt(1) as android.widget.ScrollView
        ((list.getChildAt(0) as android.widget.LinearLayout).getChildAt(0) as OptionItemView).contentContainer.performClick()

        assertTrue(Device.runUntil { checkout.sheet.screen is AuthContext })
        val auth = checkout.sheet.screen as AuthContext
        val started = shadowOf(checkout).nextStartedActivityForResult
        assertEquals(AuthEntryActivity::class.java.name, started.intent.component!!.className)
        /**
         * While the entry activity runs, the auth screen shows exactly these two texts.
         */
        assertEquals(listOf("Вход в аккаунт", "Назад"), auth.content.composer.texts)
        val entry = Robolectric.buildActivity(AuthEntryActivity::class.java, started.intent).setup().get()
        entry.enterPasswordAndSmsCode(signIn, "Secret123")
        assertTrue(Device.runUntil { entry.route is AuthRoute.AuthFinishingSuccess })
        entry.viewModel!!.dispatch(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertTrue(Device.runUntil { entry.isFinishing })

        /**
         * Returns the entry's result code and intent to the checkout as the answer to the launch
         * it started.
         */
        shadowOf(checkout).receiveResult(started.intent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        /**
         * Straight after the result, the auth screen's view model is in Loading.
         */
        assertEquals(Loading.INSTANCE, auth.viewModelLazy.value.current)
        // The session is authorised for the user, and the checkout goes on to pay with the card.
        assertTrue(Device.runUntil { checkout.sheet.screen is CardScreen })
        /**
         * The session's user token must be the accessToken extra the entry returned.
         */
        assertEquals(shadowOf(entry).resultIntent.getStringExtra("accessToken"), checkout.session.userAuthToken)
        /**
         * 4444 is the last four digits of the saved card 5555555555554444.
         */
        assertEquals("4444", (checkout.sheet.screen as CardScreen).route.selection.instrument!!.last4)
    }

    @Test
    fun theAuthResultIsReadByKind() {
        val actions = ArrayList<Any?>()
        val owner = AuthContext(OptionListRoute)
        // A view model with a null initial state whose reducer appends every dispatched action to
        // actions and keeps the state. The list therefore shows exactly what the callbacks
        // dispatch, in order.
        owner.viewModelLazy = lazyOf(RuntimeViewModel("recorder", { Transition<Any?, Any?>(emptyList(), null) }, { { state: Any?, action: Any? -> actions += action; Transition<Any?, Any?>(emptyList(), state) } }))
        AuthResultCallback(owner, 0).a(ActivityResult(Activity.RESULT_OK, Intent().putExtra("cryptogram", "c-1")))
        AuthResultCallback(owner, 0).a(ActivityResult(Activity.RESULT_OK, Intent().putExtra("accessToken", "t-1")))
        AuthResultCallback(owner, 1).a(ActivityResult(Activity.RESULT_CANCELED, null))
        AuthResultCallback(owner, 1).a(ActivityResult(Activity.RESULT_OK, Intent().putExtra("accessToken", "t-1").putExtra("tmxSessionId", "s-1")))
        // With kind 0, a cryptogram gives CryptogramResult and an access token alone gives
        // CancelledResult. With kind 1, a cancel gives CancelledResult, and a token with
        // tmxSessionId gives AccessTokenResult with null in its second place and MetricsParam(0).
        assertEquals(listOf(CryptogramResult("c-1"), CancelledResult, CancelledResult, AccessTokenResult("t-1", null, "s-1", MetricsParam(0))), actions)
    }
}
