/*
 * Runs the checkout activity as MainActivity launches it for a Dart tokenize call, against a
 * PaymentServer registered with one shop and key. checkout() stores the MainActivity, the pending
 * reply and the started intent in the lateinit fields, so it must run before returnResult and
 * before any reply is checked. The rows helper reads the loaded option list out of its view
 * hierarchy. The tests act on those rows by swipes and clicks, then check both the screen and the
 * server's saved cards and tokens. The result goes back by handing the checkout's result code and
 * intent to MainActivity's shadow, after which the reply holds what Dart receives.
 */
package ru.evtatia.sdk.kassa.payments

import android.app.AlertDialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import kotlin.concurrent.thread
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowAlertDialog
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.navigation.Screens
import ru.evtatia.sdk.kassa.payments.navigation.TokenizeRoute
import ru.evtatia.sdk.kassa.payments.navigation.TokenizedRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionItemView
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListFragment
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import ru.lilyland.lilyland_customer.Device
import ru.lilyland.lilyland_customer.MainActivity
import ru.lilyland.lilyland_customer.PAYMENT
import ru.lilyland.lilyland_customer.Reply
import ru.lilyland.lilyland_customer.TOKENIZE
import ru.lilyland.lilyland_customer.call
import server.PaymentServer

/** The tokenize checkout from MainActivity's payment channel, over the provider's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * The shop's key here is the one the tests pass to saveCard and look up in savedCards.
     */
    val server = PaymentServer().apply { addShop("54321", "live_key") }
    lateinit var main: MainActivity
    lateinit var reply: Reply
    lateinit var started: Intent

    @After
    fun stop() = server.close()

    /** Dart asks to tokenize; the system starts the checkout MainActivity asked for. */
    fun checkout(): CheckoutActivity {
        // This is set before any activity starts, so the checkout's requests go to the test
        // server.
        TestParameters.defaultHost = server.url
        main = Device.start()
        // The returned Reply is filled only once MainActivity receives the checkout's result
        // through returnResult.
        reply = main.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        // MainActivity starts the checkout for a result, and Robolectric does not launch it, so
        // the test builds the checkout itself from the same intent.
        started = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
    }

    /** The checkout's result, handed to MainActivity as the system does. */
    fun returnResult(checkout: CheckoutActivity) {
        // Passing the same started intent lets MainActivity match the result to its pending
        // request.
        shadowOf(main).receiveResult(started, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
    }

    val CheckoutActivity.optionList get() = sheet.screen as OptionListFragment

    /** The rows the option list shows once loaded. */
    fun CheckoutActivity.rows(): List<OptionItemView> {
        // Child 1 of the animator is the loaded content. While the sheet shows another screen or
        // the binding is not ready, the as? cast and ?. calls yield null, the comparison is false,
        // and the wait goes on.
        assertTrue(Device.runUntil { (sheet.screen as? OptionListFragment)?.binding?.viewAnimator?.displayedChild == 1 })
        // The loaded child is a ScrollView holding a LinearLayout whose children are the option
        // rows in display order.
        val list = optionList.binding.viewAnimator.getChildAt(1) as android.widget.ScrollView
        val items = list.getChildAt(0) as android.widget.LinearLayout
        return (0 until items.childCount).map { items.getChildAt(it) as OptionItemView }
    }

    @Test
    fun theOptionListLoadsAndShows() {
        server.saveCard("live_key", "5555555555554444")
        val checkout = checkout()
        assertEquals("Оплата заказа Petalwood", checkout.sheet.header.titleView.text)
        val rows = checkout.rows()
        // The saved card is listed before the generic bank card row, and its title ends with the
        // last four digits of the number passed to saveCard.
        assertEquals(listOf("MasterCard •••• 4444", "Банковская карта"), rows.map { it.title.text })
        // The amount is formatted with a non-breaking space before the ruble sign. It is replaced
        // here so the expected string can use a plain space.
        assertEquals("123,45 ₽", rows[1].subtitle.text.toString().replace('\u00a0', ' '))
    }

    /** The payment method's screen, as the methods' part registers it for a chosen option. */
    class MethodScreen(val route: TokenizeRoute) : Fragment()

    fun CheckoutActivity.choose(title: String): MethodScreen {
        /**
         * Registering the route's screen before the click makes the method screen a plain
         * MethodScreen, so the test can read the route the list produced.
         */
        Screens.register(TokenizeRoute::class.java) { MethodScreen(it) }
        rows().first { it.title.text == title }.contentContainer.performClick()
        assertTrue(Device.runUntil { sheet.screen is MethodScreen })
        return sheet.screen as MethodScreen
    }

    @Test
    fun aSingleOptionWithoutSavedCardsOpensAtOnce() {
        // This is registered before checkout() because, with a single option and no saved cards,
        // the list opens the method screen straight away.
        Screens.register(TokenizeRoute::class.java) { MethodScreen(it) }
        val checkout = checkout()
        assertTrue(Device.runUntil { checkout.sheet.screen is MethodScreen })
        val route = (checkout.sheet.screen as MethodScreen).route
        assertTrue(route.selection.option is BankCardPaymentOption)
        assertNull(route.selection.instrument)
        // The route's selection equals the checkout's current selection, so a choice made without
        // the list is recorded as though it had been clicked.
        assertEquals(route.selection, checkout.selection.selection)
    }

    @Test
    fun aSavedCardIsDeletedAfterASwipeAndAConfirmation() {
        val id = server.saveCard("live_key", "5555555555554444")
        val kept = server.saveCard("live_key", "4111111111111111")
        val checkout = checkout()
        fun View.swipe() {
            // Each swipe drags from x 300 to x 100 at the same y, which is a 200-pixel move to the
            // left.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 10f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100f, 10f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 10f, 0))
        }
        // With two saved cards the rows are the 4444 card, the 1111 card and then the new-card
        // row. The middle row is not used.
        val (card, _, newCard) = checkout.rows()
        newCard.contentContainer.swipe()
        // The same swipe leaves the new-card row's swipe menu hidden.
        assertEquals(View.INVISIBLE, newCard.swipeMenuContainer.visibility)
        card.contentContainer.swipe()
        assertEquals(View.VISIBLE, card.swipeMenuContainer.visibility)
        card.deleteButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button cancels: the menu closes, and the server still holds both cards, as
        // the next lines check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(Device.runUntil { card.swipeMenuContainer.visibility == View.INVISIBLE })
        assertEquals(listOf(id, kept), server.savedCards["live_key"]!!.map { it.id })
        card.contentContainer.swipe()
        card.deleteButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Only the confirmed deletion reaches the server, leaving just the kept card.
        assertTrue(Device.runUntil { server.savedCards["live_key"]!!.map { it.id } == listOf(kept) })
        // The list reloads to show the remaining saved card and the new-card row.
        assertTrue(Device.runUntil { checkout.rows().map { it.title.text } == listOf("Visa •••• 1111", "Банковская карта") })
    }

    @Test
    fun theTokenGoesBackToDart() {
        server.saveCard("live_key", "5555555555554444")
        val checkout = checkout()
        val selection = checkout.choose("MasterCard •••• 4444").route.selection
        val request = JsonObject().apply { addProperty("payment_instrument_id", selection.instrument!!.paymentInstrumentId); addProperty("csc", "123") }
        var token: String? = null
        // tokenize runs on a separate thread that is joined, so token is set before the route is
        // navigated.
        thread { token = checkout.api.tokenize(request) }.join()
        // Navigating to TokenizedRoute with the token opens the screen whose "Готово" button ends
        // the checkout.
        checkout.router.navigate(TokenizedRoute(token!!, selection.option.paymentMethodType))
        (checkout.sheet.screen!!.view as androidx.compose.ui.platform.ComposeView).composer.click("Готово")
        assertTrue(checkout.isFinishing)
        returnResult(checkout)
        // Dart receives a map holding the token and the method type's name.
        assertEquals(mapOf("paymentToken" to token, "paymentMethodType" to "BANK_CARD"), reply.value)
        // The server stores the token's type in its own spelling, which matches the enum name once
        // upper-cased.
        assertEquals(PaymentMethodType.BANK_CARD.name, server.tokens[token]!!.type.uppercase())
    }

    @Test
    fun closingTheCheckoutAnswersNull() {
        val checkout = checkout()
        // Closing from the sheet header finishes the checkout without a token.
        checkout.sheet.header.closeView.performClick()
        assertTrue(checkout.isFinishing)
        returnResult(checkout)
        // The reply text reads as status followed by value, so a null value gives "success null".
        assertEquals("success null", reply.text)
    }
}
