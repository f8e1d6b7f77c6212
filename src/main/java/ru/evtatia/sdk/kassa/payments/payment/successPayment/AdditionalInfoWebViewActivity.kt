package ru.evtatia.sdk.kassa.payments.payment.successPayment

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows the page of "extra_web_url" (a success banner's link) in a web view of the app. */
class AdditionalInfoWebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(requireNotNull(intent.getStringExtra("extra_web_url")))
    }
}
