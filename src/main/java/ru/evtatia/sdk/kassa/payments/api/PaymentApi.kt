package ru.evtatia.sdk.kassa.payments.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.Currency
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentInstrumentBankCard
import ru.evtatia.sdk.kassa.payments.model.PaymentOption
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionsData
import ru.evtatia.sdk.kassa.payments.model.PaymentSession
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption

/** What the provider's server refused: its error [code]. */
class PaymentApiException(val code: String) : Exception(code)

/**
 * The payment provider's server at [host], for one [session]: the payment options, tokenization,
 * saved-card deletion and the SBP banks. Calls block: run them off the main thread.
 */
class PaymentApi(host: String, private val session: PaymentSession, private val client: OkHttpClient = OkHttpClient()) {
    private val base = (if (host.endsWith("/")) host else "$host/").toHttpUrl()
    private val gson = Gson()

    /** The options for the session's amount; a type this SDK does not know is left out. */
    fun paymentOptions(): PaymentOptionsData {
        val url = base.newBuilder("payment_options")!!
            .addQueryParameter("amount", session.amount.value.toPlainString())
            .addQueryParameter("currency", session.amount.currency.currencyCode)
        val items = call(Request.Builder().url(url.build()).get()).getAsJsonArray("items")
        return PaymentOptionsData(items.map { it.asJsonObject }.mapNotNull { item ->
            val charge = item.getAsJsonObject("charge").let { Amount(BigDecimal(it.get("value").asString), Currency.getInstance(it.get("currency").asString)) }
            val id = item.get("id").asInt
            when (item.get("payment_method_type").asString) {
                "bank_card" -> BankCardPaymentOption(id, charge, item.get("save_payment_method_allowed").asBoolean, item.getAsJsonArray("payment_instruments").map {
                    val card = it.asJsonObject
                    PaymentInstrumentBankCard(card.get("payment_instrument_id").asString, card.get("first6").asString, card.get("last4").asString, card.get("card_type").asString)
                })
                "sbp" -> SbpPaymentOption(id, charge)
                else -> null
            }
        })
    }

    /** A payment token for [request] (its "payment_method_data" or "payment_instrument_id"), with the amount added. */
    fun tokenize(request: JsonObject): String {
        request.add("amount", JsonObject().apply {
            addProperty("value", session.amount.value.toPlainString())
            addProperty("currency", session.amount.currency.currencyCode)
        })
        return call(Request.Builder().url(base.resolve("tokens")!!).post(request.toString().toRequestBody(json))).get("payment_token").asString
    }

    /** Deletes the saved card [paymentInstrumentId]. */
    fun deletePaymentInstrument(paymentInstrumentId: String) {
        call(Request.Builder().url(base.resolve("payment_instruments/$paymentInstrumentId")!!).delete())
    }

    /** The banks that pay by SBP: name, logo URL and deeplink of each. */
    fun sbpBanks(): List<JsonObject> = call(Request.Builder().url(base.resolve("sbp/banks")!!).get()).getAsJsonArray("items").map { it.asJsonObject }

    private fun call(builder: Request.Builder): JsonObject {
        val url = builder.build().url.newBuilder().addQueryParameter("shop_id", session.shopId).build()
        builder.url(url).header("Authorization", "Bearer ${session.clientApplicationKey}")
        session.userAuthToken?.let { builder.header("Wallet-Authorization", "Bearer $it") }
        client.newCall(builder.build()).execute().use { response ->
            val body = gson.fromJson(response.body!!.string(), JsonObject::class.java) ?: JsonObject()
            if (!response.isSuccessful) throw PaymentApiException(body.get("code")?.asString ?: "http_${response.code}")
            return body
        }
    }

    companion object {
        private val json = "application/json".toMediaType()
    }
}
