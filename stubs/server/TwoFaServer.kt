// Stand-in for the 2FA sign-in server that the 2FA SDK calls (not rebuilt): answers
// auth/session/start, /confirm and /check over plain http on 127.0.0.1, with sessions, codes,
// attempts, expiry and the wait before a new code. What it would send by SMS or call is read with
// [sentCode]. It may answer on another stand-in's http server, as the SDKs share one host.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID

class TwoFaServer(private val server: HttpServer, private val owned: Boolean) : AutoCloseable {
    /** On its own http server. */
    constructor() : this(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0), true)

    /** How long a code holds, how long before a new one may be asked, how many tries it allows. */
    @Volatile var codeValidity: Duration = Duration.ofMinutes(5)
    @Volatile var resendDelay: Duration = Duration.ofSeconds(60)
    @Volatile var attempts = 3
    val codeLength = 4

    private val sent = HashMap<String, String>()

    private class Session(val type: String, val code: String, val validUntil: LocalDateTime, val nextAvailableFrom: LocalDateTime, var attemptsLeft: Int) {
        var token: String? = null
    }

    private val phones = HashMap<String, String>()
    private val sessions = HashMap<String, Session>()
    private val random = SecureRandom()
    private val gson = Gson()

    init {
        server.createContext("/auth/session/start") { answer(it) { body -> start(body) } }
        server.createContext("/auth/session/confirm") { answer(it) { body -> confirm(body) } }
        server.createContext("/auth/session/check") { answer(it) { body -> check(body) } }
        if (owned) server.start()
    }

    /** The base URL to give the SDK. */
    val url get() = "http://127.0.0.1:${server.address.port}/"

    /** A sign-in process waiting for its second factor, for the user with [phone]. */
    fun addProcess(processId: String, phone: String) = synchronized(this) { phones[processId] = phone }

    /** Whether the second factor of [processId] was confirmed. */
    fun isConfirmed(processId: String) = synchronized(this) { sessions[processId]?.token != null }

    /** The last code sent for [processId] (the SMS text, or the end of the calling number). */
    fun sentCode(processId: String) = synchronized(this) { sent.getValue(processId) }

    private fun start(body: JsonObject): Pair<Int, Any> {
        val processId = body.get("processId").asString
        val type = body.get("sessionType").asString
        val phone = phones[processId] ?: return 404 to error("PROCESS_NOT_FOUND", "no such process")
        if (type != "SMS" && type != "CALL") return 400 to error("SESSION_TYPE_NOT_SUPPORTED", type)
        val now = LocalDateTime.now()
        val previous = sessions[processId]
        if (previous != null && now.isBefore(previous.nextAvailableFrom)) return 429 to error("RETRY_AFTER", previous.nextAvailableFrom.toString())
        val code = (1..codeLength).joinToString("") { random.nextInt(10).toString() }
        val session = Session(type, code, now.plus(codeValidity), now.plus(resendDelay), attempts)
        sessions[processId] = session
        sent[processId] = code
        return 200 to mapOf(
            "type" to type, "validUntil" to session.validUntil.toString(), "nextAvailableFrom" to session.nextAvailableFrom.toString(),
            "phone" to phone, "codeLength" to codeLength, "attemptsLeft" to session.attemptsLeft,
        )
    }

    private fun confirm(body: JsonObject): Pair<Int, Any> {
        val session = sessions[body.get("processId").asString] ?: return 404 to error("SESSION_NOT_FOUND", "no session")
        return when {
            session.attemptsLeft <= 0 -> 400 to error("CONFIRM_LIMIT", "no attempts left")
            LocalDateTime.now().isAfter(session.validUntil) -> 400 to error("CODE_EXPIRED", "the code has expired")
            body.get("code").asString != session.code -> {
                session.attemptsLeft--
                400 to error("WRONG_CODE", "wrong code, ${session.attemptsLeft} attempts left")
            }
            else -> {
                val token = UUID.randomUUID().toString()
                session.token = token
                200 to mapOf("authSessionToken" to token)
            }
        }
    }

    private fun check(body: JsonObject): Pair<Int, Any> {
        val session = sessions[body.get("processId").asString]
        val confirmed = session?.token != null && session.token == body.get("authSessionToken").asString
        return 200 to mapOf("status" to if (confirmed) "CONFIRMED" else "NOT_CONFIRMED")
    }

    private fun error(code: String, message: String) = mapOf("code" to code, "message" to message)

    private fun answer(exchange: HttpExchange, handle: (JsonObject) -> Pair<Int, Any>) {
        val (status, reply) = if (exchange.requestMethod != "POST") {
            405 to error("METHOD_NOT_ALLOWED", exchange.requestMethod)
        } else {
            val body = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)
            synchronized(this) { handle(body) }
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() {
        if (owned) server.stop(0)
    }
}
