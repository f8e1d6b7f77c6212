package ru.evtatia.sdk.kassa.payments

import android.content.Intent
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
    val server = PaymentServer().apply { addShop("54321", "live_key") }
    lateinit var main: MainActivity
    lateinit var reply: Reply
    lateinit var started: Intent

    @After
    fun stop() = server.close()

    /** Dart asks to tokenize; the system starts the checkout MainActivity asked for. */
    fun checkout(): CheckoutActivity {
        TestParameters.defaultHost = server.url
        main = Device.start()
        reply = main.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        started = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
    }

    /** The checkout's result, handed to MainActivity as the system does. */
    fun returnResult(checkout: CheckoutActivity) {
        shadowOf(main).receiveResult(started, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
    }

    val CheckoutActivity.optionList get() = sheet.screen as OptionListFragment

    /** The rows the option list shows once loaded. */
    fun CheckoutActivity.rows(): List<OptionItemView> {
        assertTrue(Device.runUntil { (sheet.screen as? OptionListFragment)?.binding?.viewAnimator?.displayedChild == 1 })
        val list = optionList.binding.viewAnimator.getChildAt(1) as android.widget.ScrollView
        val items = list.getChildAt(0) as android.widget.LinearLayout
        return (0 until items.childCount).map { items.getChildAt(it) as OptionItemView }
    }

    @Test
    fun theOptionListLoadsAndShows() {
        server.saveCard("live_key", "5555555555554444")
        val checkout = checkout()
        assertEquals("Оплата заказа Petalwood", checkout.sheet.header.titleView.text)
        assertEquals(0, checkout.optionList.binding.viewAnimator.displayedChild)
        val rows = checkout.rows()
        assertEquals(listOf("MasterCard •••• 4444", "Банковская карта"), rows.map { it.title.text })
        assertEquals("123,45 ₽", rows[1].subtitle.text.toString().replace('\u00a0', ' '))
    }
}
