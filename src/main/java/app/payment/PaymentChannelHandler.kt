/*
 * Answers platform-channel method calls, and kind picks the channel. Kind 0 opens the system
 * notification settings for this app. Any other kind launches a payment SDK screen, either to
 * tokenize a card payment or to confirm one. Payment calls check their arguments, build an intent,
 * store the ResultSink on the activity as pendingResult, and start the screen with a request code
 * that tells tokenize and confirm apart. On success the call is not answered here, and the result
 * stays in pendingResult.
 */
package app.payment

import android.content.Intent
import android.provider.Settings
import channel.MethodCall
import channel.MethodCallHandler
import channel.ResultSink
import java.math.BigDecimal
import java.net.URI
import java.util.Currency
import response.MethodResult
import ru.lilyland.lilyland_customer.MainActivity
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.navigation.singletonSet

class PaymentChannelHandler(
    val activity: MainActivity,
    val kind: Int,
) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: ResultSink) {
        when (kind) {
            0 -> { // notifications channel
                // Any method other than openSettings is answered with notImplemented.
                when (call.method == "openSettings") {
                    true -> {
                        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        // EXTRA_APP_PACKAGE names this app so the settings screen opens its own
                        // notification page. The call is answered at once with null because there
                        // is nothing to return.
                        activity.startActivity(intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
                        result.success(null)
                    }
                    false -> result.notImplemented()
                }
            }
            else -> { // payment channel
                when (call.method == "tokenize" || call.method == "confirm") {
                    true -> {
                        // A non-null pendingResult means an earlier payment screen is still open.
                        // A second call gets PAYMENT_BUSY instead of overwriting the stored
                        // result, which would leave the first caller unanswered.
                        if (activity.pendingResult != null) {
                            result.error("PAYMENT_BUSY", "Оплата уже открыта", null)
                            return
                        }
                        try {
                            // A missing or blank key or shop id throws from requireNotNull or
                            // require and lands in the catch below, which answers
                            // PAYMENT_SDK_ERROR.
                            val clientApplicationKey = requireNotNull(call.argument<String>("clientApplicationKey"))
                            val shopId = requireNotNull(call.argument<String>("shopId"))
                            require(clientApplicationKey.isNullOrBlank().not() && shopId.isNullOrBlank().not())
                            val tokenize = call.method == "tokenize"
                            val intent = if (tokenize) {
                                val amountMinor = requireNotNull(call.argument<Number>("amountMinor"))
                                // amountMinor is in minor units, and valueOf with scale 2 adds two
                                // decimal places, so 12345 becomes 123.45 RUB. toLong drops any
                                // fraction, so 0.5 becomes 0 and is rejected. Only positive RUB
                                // amounts pass, and the form allows only bank cards with saving
                                // turned off.
                                require(amountMinor.toLong() > 0 && call.argument<String>("currency") == "RUB")
                                Checkout.createTokenizeIntent(
                                    activity,
                                    PaymentParameters(
                                        Amount(BigDecimal.valueOf(amountMinor.toLong(), 2), Currency.getInstance("RUB")),
                                        "Оплата заказа Petalwood",
                                        "Цветы и подарки",
                                        clientApplicationKey,
                                        shopId,
                                        SavePaymentMethod.OFF,
                                        singletonSet(PaymentMethodType.BANK_CARD),
                                    ),
                                    uiParameters = UiParameters(true, activity.colorScheme),
                                )
                            } else {
                                val confirmationUrl = requireNotNull(call.argument<String>("confirmationUrl"))
                                // The URI constructor throws on a malformed string, and that
                                // exception is caught below. host is null for URIs without an
                                // authority; orEmpty turns it into a value that matches none of
                                // the allowed hosts.
                                val uri = URI(confirmationUrl)
                                val host = uri.host.orEmpty()
                                // Only open confirmation pages served over HTTPS by the payment provider
                                require(uri.scheme == "https" && (host == "evtatia.ru" || host == "yookassa.ru" || host.endsWith(".yookassa.ru")))
                                // Confirmation reuses the caller's key, shop id and the activity's
                                // colour scheme, and always passes BANK_CARD as the method type.
                                Checkout.createConfirmationIntent(
                                    activity,
                                    confirmationUrl,
                                    PaymentMethodType.BANK_CARD,
                                    clientApplicationKey,
                                    shopId,
                                    activity.colorScheme,
                                )
                            }
                            // The result is stored before the screen is launched. If the
                            // ResultSink is not a MethodResult, the cast throws and is handled by
                            // the catch like any other failure.
                            activity.pendingResult = result as MethodResult
                            activity.startActivityForResult(intent, if (tokenize) activity.tokenizeRequestCode else activity.confirmationRequestCode)
                        } catch (e: Exception) {
                            // Clears pendingResult so that a failure after it was set, for example
                            // from startActivityForResult, does not block later calls with
                            // PAYMENT_BUSY. The reply carries a generic message and no exception
                            // details.
                            activity.pendingResult = null
                            result.error("PAYMENT_SDK_ERROR", "Не удалось открыть форму оплаты", null)
                        }
                    }
                    false -> result.notImplemented()
                }
            }
        }
    }
}
