/*
 * Drives WebViewActivity under Robolectric. Each page is started through newIntent with a launcher
 * activity and a 3DS URL, and its WebViewClient is reached through the shadow of its web view. The
 * first test feeds URLs to the client's shouldOverrideUrlLoading and onPageStarted. It expects
 * only the return URL, even with an upper-case scheme, to finish the page with RESULT_OK. The
 * second test expects a back press to finish it with RESULT_CANCELED.
 */
package ru.evtatia.sdk.kassa.payments.threeDS

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which pages end the 3DS page, and how. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * Builds a main-frame redirect GET request for shouldOverrideUrlLoading; only the URL differs
     * between calls.
     */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun onlyTheReturnUrlEndsThePageWithOk() {
        val page = Robolectric.buildActivity(WebViewActivity::class.java, newIntent(Robolectric.setupActivity(Activity::class.java), "https://evtatia.ru/3ds/1", null)).setup().get()
        val client = shadowOf(page.webView).webViewClient
        // Near misses: another page on the same host, the return URL carried as a query value, and
        // the app scheme with another host. Each must load in the page and leave it open.
        for (url in listOf("https://evtatia.ru/3ds/acs", "https://evtatia.ru/3ds?return_url=evtatiakassa://3dsclose", "evtatiakassa://other")) {
            assertEquals(url, false, client.shouldOverrideUrlLoading(page.webView, request(url)))
            client.onPageStarted(page.webView, url, null)
        }
        assertEquals(false, page.isFinishing)
        // An upper-case scheme followed by a query still counts as the return URL.
        assertEquals(true, client.shouldOverrideUrlLoading(page.webView, request("EVTATIAKASSA://3dsclose?paymentId=1")))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun backCancels() {
        val page = Robolectric.buildActivity(WebViewActivity::class.java, newIntent(Robolectric.setupActivity(Activity::class.java), "https://evtatia.ru/3ds/1", null)).setup().get()
        @Suppress("DEPRECATION")
        page.onBackPressed()
        assertEquals(true, page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }
}
