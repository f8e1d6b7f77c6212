/*
 * Runs the payment method screens end to end: MainActivity's tokenize call, the checkout built
 * from its intent, the method screen filled through its composer, and the result passed back to
 * MainActivity. tokenize waits for the option list to finish loading and clicks the titled row
 * when a list is shown. It then hands the method screen to the test's pay lambda, waits for the
 * success screen and presses its button. The reply text it returns is what Dart receives, and the
 * tests compare it with the tokens PaymentServer recorded.
 */
package ru.evtatia.sdk.kassa.payments

import android.content.Intent
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.navigation.Screens
import ru.evtatia.sdk.kassa.payments.navigation.TokenizeRoute
import ru.evtatia.sdk.kassa.payments.payment.bankCard.BankCardFragment
import ru.evtatia.sdk.kassa.payments.payment.paymentMethodScreen
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListContent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListFragment
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionItemView
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListFragment
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import ru.lilyland.lilyland_customer.Device
import ru.lilyland.lilyland_customer.MainActivity
import ru.lilyland.lilyland_customer.PAYMENT
import ru.lilyland.lilyland_customer.TOKENIZE
import ru.lilyland.lilyland_customer.call
import server.PaymentServer

/** The bank card and SBP from MainActivity's tokenize: the option chosen, its screen, the token back to Dart. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    val server = PaymentServer().apply { addShop("54321", "live_key") }

    /** Screens registered by other tests for the route give way to the methods' own. */
    @Before
    fun screens() = Screens.register(TokenizeRoute::class.java) { paymentMethodScreen(it) }

    @After
    fun stop() = server.close()

    /** Tokenize from Dart (the checkout offering [methods]), the option titled [title] chosen (else the only one); [pay] on its screen; the reply Dart gets. */
    fun tokenize(title: String?, methods: Set<PaymentMethodType>? = null, pay: (CheckoutActivity) -> Unit): String? {
        // Points the checkout at the test server before anything starts.
        TestParameters.defaultHost = server.url
        val main: MainActivity = Device.start()
        val reply = main.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        val started: Intent = shadowOf(main).nextStartedActivityForResult.intent
        // The override copies the PaymentParameters from the intent with the new method types and
        // puts them back before the activity is built, so the checkout reads the changed set. The
        // suppression covers the deprecated getSerializableExtra.
        @Suppress("DEPRECATION")
        if (methods != null) started.putExtra(Checkout.EXTRA_PAYMENT_PARAMETERS,
            (started.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as PaymentParameters).copy(paymentMethodTypes = methods))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
        // Waits until the list has left its loading child. When the sheet already shows a method
        // screen, the as? cast gives null, null != 0 holds, and the wait ends at once.
        assertTrue(Device.runUntil { (checkout.sheet.screen as? OptionListFragment)?.binding?.viewAnimator?.displayedChild != 0 })
        // A single option opens at once; several are listed.
        (checkout.sheet.screen as? OptionListFragment)?.let { list ->
            val items = (list.binding.viewAnimator.getChildAt(1) as android.widget.ScrollView).getChildAt(0) as android.widget.LinearLayout
            (0 until items.childCount).map { items.getChildAt(it) as OptionItemView }.single { it.title.text == title }.contentContainer.performClick()
        }
        // After the click, or at once for a single option, the sheet must move on to the method
        // screen before pay runs.
        assertTrue(Device.runUntil { checkout.sheet.screen !is OptionListFragment })
        // pay must lead to a token, or the wait for the success screen below fails.
        pay(checkout)
        // The success screen follows the token; its button ends the checkout.
        assertTrue(Device.runUntil { checkout.sheet.screen is ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentFragment })
        (checkout.sheet.screen!!.view as androidx.compose.ui.platform.ComposeView).composer.click("Готово")
        assertTrue(Device.runUntil { checkout.isFinishing })
        // Hands the checkout's result to MainActivity together with the intent it started, which
        // completes the pending reply.
        shadowOf(main).receiveResult(started, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // This wait is not asserted. A reply still null afterwards is returned as null, and the
        // caller's text!! then fails.
        Device.runUntil { reply.text != null }
        return reply.text
    }

    @Test
    fun aBankCardGivesItsTokenBack() {
        // A null title works here only because the checkout opens the bank card screen directly.
        // If a list were shown, single would find no matching row and throw.
        val text = tokenize(null) { checkout ->
            val screen = (checkout.sheet.screen as BankCardFragment).composeView.composer
            // Fields are found by their labels and filled as typed text. This number passes the
            // card number rules checked in BankCardRulesTest.
            screen.node("Номер карты").input("4111 1111 1111 1111")
            screen.node("Срок действия ММ/ГГ").input("12/40")
            screen.node("CVC").input("123")
            screen.click("Заплатить")
        }
        // Exactly one token must have been issued, since single throws otherwise.
        val token = server.tokens.entries.single()
        assertEquals("bank_card", token.value.type)
        // text is also passed as the assertion message, so a failure prints the whole reply.
        assertTrue(text!!, text.startsWith("success") && token.key in text)
    }

    @Test
    fun sbpOpensTheChosenBankAndGivesItsTokenBack() {
        // MainActivity offers the bank card only: the checkout is asked for SBP as well.
        val text = tokenize("СБП", setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBP)) { checkout ->
            val fragment = checkout.sheet.screen as BankListFragment
            // The bank list must finish loading before the search field can filter it.
            assertTrue(Device.runUntil { fragment.viewModel.state.value is BankListContent })
            val screen = fragment.composeView.composer
            // The search field has no label, so it is found by empty text and its TextField kind.
            // "т-" narrows the list to a single bank.
            screen.node("", "TextField").input("т-")
            assertEquals(listOf("Т-Банк"), (fragment.viewModel.state.value as BankListContent).filteredBanks.map { it.name })
            // Choosing the bank starts an activity from the application and leads to an SBP token.
            screen.click("Т-Банк")
        }
        val opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started activity's data is the chosen bank's link.
        assertEquals("bank100000000004://qr.nspk.ru/", opened.dataString)
        // The single token the server issued is of the SBP type.
        assertEquals("sbp", server.tokens.values.single().type)
        assertTrue(text!!, text.startsWith("success") && server.tokens.keys.single() in text)
    }
}
