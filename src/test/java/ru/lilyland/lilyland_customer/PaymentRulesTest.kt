/*
 * Checks the guards the payment channel keeps around an open checkout. Each refused argument set
 * must answer PAYMENT_SDK_ERROR and must not leave a pending result or start an activity. While
 * one payment waits for its result, both tokenize and confirm answer PAYMENT_BUSY. A cancelled or
 * failed checkout must clear the pending call so that the next payment can start.
 */
package ru.lilyland.lilyland_customer

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the payment jobs rest on: refused arguments, one payment at a time, cancel. */
@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {
    lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = Device.start()
    }

    @Test
    fun refusedArgumentsOpenNothing() {
        val confirm = mapOf("clientApplicationKey" to "live_key", "shopId" to "54321", "confirmationUrl" to "https://evtatia.ru/3ds")
        // Each pair changes one field of a valid request: a missing key, a blank shop id, a zero
        // or missing amount, or a currency other than RUB. The confirm cases use a confirmation
        // URL that is plain http, on a host that only begins with the expected one, or without a
        // host.
        val refused = listOf(
            "tokenize" to TOKENIZE - "clientApplicationKey", "tokenize" to TOKENIZE + ("shopId" to " "),
            "tokenize" to TOKENIZE + ("amountMinor" to 0), "tokenize" to TOKENIZE - "amountMinor",
            "tokenize" to TOKENIZE + ("currency" to "USD"), "confirm" to confirm + ("confirmationUrl" to "http://evtatia.ru/3ds"),
            "confirm" to confirm + ("confirmationUrl" to "https://evtatia.ru.example.com/3ds"), "confirm" to confirm + ("confirmationUrl" to "https:3ds"),
        )
        for ((method, arguments) in refused) {
            assertEquals("$method $arguments", "PAYMENT_SDK_ERROR", activity.call(PAYMENT, method, arguments).value)
            assertNull(activity.pendingResult)
        }
        // Checked after the whole loop: none of the refused calls started a checkout.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("not implemented", activity.call(PAYMENT, "refund", TOKENIZE).text)
    }

    @Test
    fun aSecondPaymentIsBusyWhileOneIsOpen() {
        // This call is left waiting on the open checkout, which is what makes the next two calls
        // busy.
        activity.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        assertEquals("PAYMENT_BUSY", activity.call(PAYMENT, "tokenize", TOKENIZE).value)
        assertEquals("PAYMENT_BUSY", activity.call(PAYMENT, "confirm", mapOf("clientApplicationKey" to "k", "shopId" to "1", "confirmationUrl" to "https://evtatia.ru/3ds")).value)
    }

    @Test
    fun aCancelledOrFailedPaymentFreesTheChannel() {
        val cancelled = activity.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // A cancelled checkout answers success with null, not an error, and frees the channel for
        // the next call.
        assertEquals("success null", cancelled.text)

        val failed = activity.call(PAYMENT, "tokenize", TOKENIZE, timeoutMs = 100)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_FIRST_USER, null)
        // Any other result code, here RESULT_FIRST_USER, answers PAYMENT_SDK_ERROR.
        assertEquals("PAYMENT_SDK_ERROR", failed.value)
        assertNull(activity.pendingResult)
    }
}
