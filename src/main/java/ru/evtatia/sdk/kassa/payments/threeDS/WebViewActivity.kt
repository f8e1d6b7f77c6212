package ru.evtatia.sdk.kassa.payments.threeDS

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.Checkout

/**
 * The 3DS page at the extra's URL, under [BaseTopBar.TopBar]. The page leading to [RETURN_URL]
 * ends it with RESULT_OK; back or the top bar's arrow cancels it.
 */
class WebViewActivity : Activity() {
    val webView by lazy { WebView(this) }

    /** The top bar: the arrow, and the progress while a page loads. */
    val topBar by lazy { Composer(this) }
    private var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = returned(request.url.toString())

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (!returned(url)) showLoading(true)
            }

            override fun onPageFinished(view: WebView, url: String) = showLoading(false)
        }
        setContentView(webView)
        topBar.render { BaseTopBar.TopBar(onNavigationClick = ::cancel, loading = loading) }
        webView.loadUrl(intent.getStringExtra(Checkout.EXTRA_CONFIRMATION_URL)!!)
    }

    private fun showLoading(loading: Boolean) {
        this.loading = loading
        topBar.recompose()
    }

    /** Whether [url] is the return URL, which ends the page with RESULT_OK. */
    private fun returned(url: String): Boolean {
        if (!isReturnUrl(url)) return false
        setResult(RESULT_OK)
        finish()
        return true
    }

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = cancel()

    companion object {
        /** Where the provider sends the payer once the 3DS page is done: the payment's return_url. */
        const val RETURN_URL = "evtatiakassa://3dsclose"

        fun isReturnUrl(url: String) = url.startsWith(RETURN_URL, ignoreCase = true)
    }
}
