/*
 * Starts the checkout from MainActivity's tokenize call, sends it straight to TokenizedRoute with
 * a fixed token, and waits for the success view model to reach BannerContent. The view model is
 * taken from ConfirmationHolder, and the screen is read through the success fragment's
 * ComposeView. The tests check the banner the server returns for the shop, the metrics event it
 * reports, the web page it opens, and the result the finishing button sets.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment

import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import confirmation.ConfirmationHolder
import metrics.Reporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.navigation.TokenizedRoute
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModel
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.BannerContent
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import ru.lilyland.lilyland_customer.Device
import ru.lilyland.lilyland_customer.MainActivity
import ru.lilyland.lilyland_customer.PAYMENT
import ru.lilyland.lilyland_customer.TOKENIZE
import ru.lilyland.lilyland_customer.call
import server.PaymentServer

/** The success screen the checkout shows after a token, from MainActivity's payment channel. */
@RunWith(RobolectricTestRunner::class)
class SuccessPaymentTest {
    val server = PaymentServer().apply { addShop("54321", "live_key") }
    lateinit var main: MainActivity

    @After
    fun stop() = server.close()

    /** Dart asks to tokenize; the checkout gets a token and shows the success screen. */
    fun success(type: PaymentMethodType = PaymentMethodType.BANK_CARD): Pair<CheckoutActivity, Composer> {
        TestParameters.defaultHost = server.url
        main = Device.start()
        main.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
        // Navigating directly skips the method screens. type decides what the success screen
        // shows, as the SBP test checks through the image count.
        checkout.router.navigate(TokenizedRoute("tok-1", type))
        val screen = (checkout.sheet.screen!!.view as ComposeView).composer
        val viewModel = ConfirmationHolder.confirmationSubcomponent.h.instance as SuccessPaymentViewModel
        // Waiting for BannerContent keeps the tests from reading the screen before the view model
        // has settled.
        assertTrue(Device.runUntil { viewModel.state.value is BannerContent })
        return checkout to screen
    }

    @Test
    fun theBannerIsReportedAndOpensItsPage() {
        // Banners are keyed by shop id, so this one shows for the shop the checkout pays.
        server.banners["54321"] = PaymentServer.Banner("Petalwood", "https://ads.example/offer", null)
        val (checkout, screen) = success()
        // Showing the banner reports exactly one event to the checkout's reporter.
        assertEquals(listOf("successScreenBannerShown"), (checkout.component.reporterProvider.get() as Reporter).events)
        // The banner's clickable node reads as its title followed by "Перейти".
        screen.click("Petalwood Перейти")
        val web = shadowOf(checkout).nextStartedActivity
        // The page address travels in the "extra_web_url" extra.
        assertEquals("https://ads.example/offer", web.getStringExtra("extra_web_url"))
        // Building the web activity from that intent shows that it loads the address into the
        // WebView at its content root.
        val page = Robolectric.buildActivity(AdditionalInfoWebViewActivity::class.java, web).setup().get()
        assertEquals("https://ads.example/offer", shadowOf(page.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun withoutABannerTheButtonEndsTheCheckoutWithTheToken() {
        val (checkout, screen) = success()
        // Without a banner the screen shows only the title and the button.
        assertEquals(listOf("Оплата прошла", "Готово"), screen.texts)
        // A bank card payment shows one image, and the SBP test expects none.
        assertEquals(1, screen.nodes.count { it.kind == "Image" })
        screen.click("Готово")
        assertTrue(checkout.isFinishing)
        // The token from TokenizedRoute comes back in EXTRA_PAYMENT_TOKEN.
        assertEquals("tok-1", shadowOf(checkout).resultIntent.getStringExtra(Checkout.EXTRA_PAYMENT_TOKEN))
    }

    @Test
    fun sbpShowsNoInfoImage() {
        val (_, screen) = success(PaymentMethodType.SBP)
        assertEquals(0, screen.nodes.count { it.kind == "Image" })
    }
}
