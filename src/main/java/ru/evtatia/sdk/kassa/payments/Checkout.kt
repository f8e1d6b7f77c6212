/*
 * Builds explicit intents that start the payment SDK's two activities by class name rather than by
 * class reference. The tokenize intent carries the payment and UI parameters; the confirmation
 * intent carries the confirmation URL, method type, shop keys and colour scheme. The activity
 * names and extra keys are plain strings, so the started activities must read their values under
 * these same keys.
 */
package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.ColorScheme
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters

/**
 * The payment SDK's entry: intents for the checkout (tokenize) and confirmation activities. Both
 * are started for a result: RESULT_OK with the extras below, or RESULT_CANCELED.
 */
object Checkout {
    /**
     * Request extras. Each value put under them is a String, an enum or a Serializable data class,
     * which is what lets putExtra's Serializable and String overloads carry them.
     */
    const val EXTRA_PAYMENT_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS"
    const val EXTRA_UI_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.UI_PARAMETERS"
    const val EXTRA_CONFIRMATION_URL = "ru.evtatia.sdk.kassa.payments.extra.EXTRA_CONFIRMATION_URL"
    const val EXTRA_PAYMENT_METHOD_TYPE = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE"
    const val EXTRA_CLIENT_APPLICATION_KEY = "ru.evtatia.sdk.kassa.payments.extra.CLIENT_APPLICATION_KEY"
    const val EXTRA_SHOP_ID = "ru.evtatia.sdk.kassa.payments.extra.SHOP_ID"
    const val EXTRA_COLOR_SCHEME = "ru.evtatia.sdk.kassa.payments.extra.COLOR_SCHEME"

    /** In a tokenize result: the payment token and the type of the method that was paid with. */
    const val EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_TOKEN"

    /**
     * Fully qualified names for setClassName. A wrong name still compiles and only fails when the
     * intent is started.
     */
    const val CHECKOUT_ACTIVITY = "ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity"
    const val CONFIRMATION_ACTIVITY = "ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationActivity"

    /**
     * JvmStatic lets Java callers write Checkout.createTokenizeIntent(...) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters, uiParameters: UiParameters): Intent =
        Intent().setClassName(context, CHECKOUT_ACTIVITY)
            .putExtra(EXTRA_PAYMENT_PARAMETERS, paymentParameters)
            .putExtra(EXTRA_UI_PARAMETERS, uiParameters)

    /**
     * Each argument travels as its own extra; paymentMethodType and colorScheme go in as
     * Serializable values.
     */
    @JvmStatic
    fun createConfirmationIntent(
        context: Context,
        confirmationUrl: String,
        paymentMethodType: PaymentMethodType,
        clientApplicationKey: String,
        shopId: String,
        colorScheme: ColorScheme,
    ): Intent =
        Intent().setClassName(context, CONFIRMATION_ACTIVITY)
            .putExtra(EXTRA_CONFIRMATION_URL, confirmationUrl)
            .putExtra(EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType)
            .putExtra(EXTRA_CLIENT_APPLICATION_KEY, clientApplicationKey)
            .putExtra(EXTRA_SHOP_ID, shopId)
            .putExtra(EXTRA_COLOR_SCHEME, colorScheme)
}
