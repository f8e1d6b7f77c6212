/*
 * Hosts the Flutter app and bridges it to the payment SDK. Two method channels are handled by
 * PaymentChannelHandler, and when the SDK's activity returns, onActivityResult answers the Flutter
 * call kept in pendingResult.
 */
package ru.lilyland.lilyland_customer

import android.content.Intent
import android.graphics.Color
import app.payment.PaymentChannelHandler
import app.update.UpdatePlugin
import channel.MethodChannel
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import response.MethodResult
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.ColorScheme
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

class MainActivity : FlutterActivity() {
    /** The reply to the open payment call, answered when the payment SDK's activity returns. */
    var pendingResult: MethodResult? = null
    val colorScheme = ColorScheme(Color.rgb(0xC2, 0x18, 0x5B))
    /**
     * onActivityResult tells the two payment results apart by these request codes: 1 for tokenize,
     * 2 for confirmation.
     */
    val tokenizeRequestCode = 1
    val confirmationRequestCode = 2

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(UpdatePlugin())
        MethodChannel(flutterEngine.binaryMessenger, "ru.lilyland/notifications").setMethodCallHandler(PaymentChannelHandler(this, 0))
        MethodChannel(flutterEngine.binaryMessenger, "ru.lilyland/payment").setMethodCallHandler(PaymentChannelHandler(this, 1))
    }

    /**
     * A tokenize result is the payment token and method type; a confirmation result is true. A
     * cancelled payment answers null, and any other result PAYMENT_SDK_ERROR.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or results with no Flutter call waiting, are ignored.
        if (requestCode != tokenizeRequestCode && requestCode != confirmationRequestCode) return
        val result = pendingResult ?: return
        // Cleared before answering, so a second result for the same call finds null and returns
        // without replying twice.
        pendingResult = null
        when {
            // RESULT_CANCELED is checked first, so a cancel answers null even for a confirmation.
            // For example, requestCode 2 with RESULT_OK answers true, while requestCode 1 with
            // RESULT_OK reaches the map, where the as? cast turns a missing method type into a
            // null name.
            resultCode == RESULT_CANCELED -> result.success(null)
            resultCode != RESULT_OK -> result.error("PAYMENT_SDK_ERROR", "Оплата не удалась", null)
            requestCode == confirmationRequestCode -> result.success(true)
            else -> result.success(mapOf(
                "paymentToken" to data?.getStringExtra(Checkout.EXTRA_PAYMENT_TOKEN),
                "paymentMethodType" to (data?.getSerializableExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE) as? PaymentMethodType)?.name,
            ))
        }
    }
}
