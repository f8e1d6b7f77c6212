// Stand-in for the payment provider's server that the payment SDK calls (not rebuilt): a shop's
// payment options for an amount (the methods the shop accepts up to their limits, the bank card
// with the cards the client key has saved), tokenization of a new card (number, expiry, CSC), a
// saved card or SBP, deletion of a saved card, and the banks that pay by SBP. Plain http on
// 127.0.0.1; the client application key goes in "Authorization: Bearer …", the shop in "shop_id".
// An error answers {"type": "error", "code": …}.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.YearMonth
import java.util.UUID

class PaymentServer(port: Int = 0) : AutoCloseable {
    /** A card the client key saved. */
    class SavedCard(val id: String, val number: String) {
        val first6 get() = number.take(6)
        val last4 get() = number.takeLast(4)
        val cardType get() = if (number.startsWith("4")) "Visa" else if (number.startsWith("5")) "MasterCard" else "Mir"
    }

    /** What a token was issued for. */
    data class Token(val type: String, val amount: BigDecimal, val instrumentId: String?, val savePaymentMethod: Boolean)

    /** A bank that pays by SBP. */
    data class Bank(val memberId: String, val name: String, val logoUrl: String, val deeplink: String)

    /** The shops by id with their client keys. */
    val shops = HashMap<String, String>()
    /** The methods a shop accepts, with the largest amount each takes. */
    val limits = linkedMapOf("bank_card" to BigDecimal("350000"), "sbp" to BigDecimal("1000000"))
    /** The saved cards by client key. */
    val savedCards = HashMap<String, MutableList<SavedCard>>()
    val tokens = HashMap<String, Token>()
    val banks = mutableListOf(
        Bank("100000000111", "Сбербанк", "https://sbp.example/sber.png", "bank100000000111://qr.nspk.ru/"),
        Bank("100000000004", "Т-Банк", "https://sbp.example/tbank.png", "bank100000000004://qr.nspk.ru/"),
    )

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { answer(it) }
        server.start()
    }

    /** The base URL to give the SDK. */
    val url get() = "http://127.0.0.1:${server.address.port}/"

    /** A shop [shopId] that takes payments with [key]. */
    fun addShop(shopId: String, key: String) = synchronized(this) { shops[shopId] = key }

    /** Saves the card [number] for [key]; answers its instrument id. */
    fun saveCard(key: String, number: String): String = synchronized(this) {
        SavedCard("pi-" + UUID.randomUUID(), number).also { savedCards.getOrPut(key) { ArrayList() }.add(it) }.id
    }

    private class Failure(val status: Int, val code: String) : Exception(code)

    private fun handle(method: String, path: List<String>, query: Map<String, String>, body: JsonObject, key: String?): Pair<Int, Any?> {
        val shopId = query["shop_id"] ?: body.get("shop_id")?.asString
        if (key == null || shopId == null || shops[shopId] != key) throw Failure(401, "invalid_credentials")
        return when {
            method == "GET" && path == listOf("payment_options") -> 200 to options(key, amount(query["amount"], query["currency"]))
            method == "POST" && path == listOf("tokens") -> 200 to mapOf("payment_token" to tokenize(key, body))
            method == "DELETE" && path.size == 2 && path[0] == "payment_instruments" -> {
                if (savedCards[key]?.removeIf { it.id == path[1] } != true) throw Failure(404, "not_found")
                200 to emptyMap<String, Any>()
            }
            method == "GET" && path == listOf("sbp", "banks") -> 200 to mapOf("items" to banks.map {
                mapOf("member_id" to it.memberId, "name" to it.name, "logo_url" to it.logoUrl, "deeplink" to it.deeplink)
            })
            else -> throw Failure(404, "not_found")
        }
    }

    private fun amount(value: String?, currency: String?): BigDecimal {
        val amount = value?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0 || currency != "RUB") throw Failure(400, "invalid_request")
        return amount
    }

    private fun options(key: String, amount: BigDecimal) = mapOf("items" to limits.filter { amount <= it.value }.keys.mapIndexed { id, type ->
        mapOf(
            "id" to id,
            "payment_method_type" to type,
            "charge" to mapOf("value" to amount.toPlainString(), "currency" to "RUB"),
            "save_payment_method_allowed" to (type == "bank_card"),
            "payment_instruments" to if (type == "bank_card") savedCards[key].orEmpty().map {
                mapOf("payment_instrument_id" to it.id, "first6" to it.first6, "last4" to it.last4, "card_type" to it.cardType)
            } else emptyList(),
        )
    })

    private fun tokenize(key: String, body: JsonObject): String {
        val amountJson = body.getAsJsonObject("amount") ?: throw Failure(400, "invalid_request")
        val amount = amount(amountJson.get("value")?.asString, amountJson.get("currency")?.asString)
        val save = body.get("save_payment_method")?.asBoolean ?: false
        val instrumentId = body.get("payment_instrument_id")?.asString
        val data = body.getAsJsonObject("payment_method_data")
        val type = if (instrumentId != null) "bank_card" else data?.get("type")?.asString ?: throw Failure(400, "invalid_request")
        if (limits[type]?.let { amount <= it } != true) throw Failure(400, "payment_method_not_available")
        if (instrumentId != null) {
            if (savedCards[key]?.any { it.id == instrumentId } != true) throw Failure(404, "not_found")
            body.get("csc")?.asString?.let { if (!it.matches(Regex("\\d{3}"))) throw Failure(400, "invalid_csc") }
        } else if (type == "bank_card") {
            val card = data!!.getAsJsonObject("card") ?: throw Failure(400, "invalid_request")
            val number = card.get("number")?.asString.orEmpty()
            if (!luhn(number)) throw Failure(400, "invalid_card_number")
            val expiry = runCatching { YearMonth.of(card.get("expiry_year").asString.toInt(), card.get("expiry_month").asString.toInt()) }.getOrNull()
            if (expiry == null || expiry < YearMonth.now()) throw Failure(400, "invalid_expiry")
            if (card.get("csc")?.asString?.matches(Regex("\\d{3}")) != true) throw Failure(400, "invalid_csc")
            if (save) saveCard(key, number)
        }
        return ("tok-" + UUID.randomUUID()).also { tokens[it] = Token(type, amount, instrumentId, save) }
    }

    private fun luhn(number: String): Boolean {
        if (!number.matches(Regex("\\d{13,19}"))) return false
        return number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
    }

    private fun answer(exchange: HttpExchange) {
        val (status, reply) = try {
            val text = exchange.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val key = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            synchronized(this) { handle(exchange.requestMethod, exchange.requestURI.path.trim('/').split('/'), query, body, key) }
        } catch (e: Failure) {
            e.status to mapOf("type" to "error", "code" to e.code)
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
