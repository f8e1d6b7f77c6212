// Stand-in for the sign-in server that the auth SDK calls (not rebuilt): creates processes for a
// client and runs their steps (login: password, SMS code, or a social sign-in's answer; registration: email and its code,
// password, phone and its SMS code; enrollment: terms; a login by a phone that several accounts
// share asks which of them), then finishes them with an access token. A signed-in user confirms
// a web session's QR sign-in code once (sign-in/qr/confirm), which gives that session a token.
// Plain http on 127.0.0.1. A step's answer is {"process": ...} or {"error": {"type": ...}}. What
// it would send by email or SMS is read with [sentCode]. A registration with the phone of an
// existing account waits for the second factor ("TWO_FA_CONFIRM"), which [twoFa], answering on the
// same host, confirms; one with the email of an existing account, too, on that account's phone, and
// then signs in to it.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Duration
import java.time.OffsetDateTime
import java.util.UUID

class SignInServer(port: Int = 0) : AutoCloseable {
    /** How long a process holds, and how many tries a password or a code allows. */
    @Volatile var processValidity: Duration = Duration.ofMinutes(10)
    @Volatile var attempts = 3
    val codeLength = 4

    private class Account(val login: String, var password: String, val phone: String) {
        val uid: String = UUID.randomUUID().toString()
        /** The social service the account signs in through, if any. */
        var oauthService: String? = null
    }

    private class Proc(val id: String) {
        var type: String? = null
        var step: String? = null
        var expireAt: OffsetDateTime = OffsetDateTime.now()
        var account: Account? = null
        var email: String? = null
        var password: String? = null
        var phone: String? = null
        var code: String? = null
        var attemptsLeft = 0
        var location: String? = null
        /** The state a social sign-in must return. */
        var oauthState: String? = null
    }

    private val accounts = HashMap<String, Account>()
    private val tokens = HashMap<String, Account>()
    private val processes = HashMap<String, Proc>()
    private val sent = HashMap<String, String>()
    /** The QR sign-in codes a web session waits on, with the account that confirmed each (null while waiting). */
    private val qrCodes = HashMap<String, Account?>()
    private var busy = 0
    private var busyCalls = 0
    private val random = SecureRandom()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The 2FA server on this host. */
    val twoFa = TwoFaServer(server, owned = false)

    init {
        server.createContext("/") { answer(it) }
        server.start()
    }

    /** The base URL to give the SDK. */
    val url get() = "http://127.0.0.1:${server.address.port}/"

    /** An account that can sign in; answers an access token the host holds for it. */
    fun addAccount(login: String, password: String, phone: String): String = synchronized(this) {
        val account = Account(login, password, phone)
        accounts[login] = account
        token(account)
    }

    /** The account [login] signs in through the social [service] (SBER, VK or ESIA) instead of its password. */
    fun bindSocial(login: String, service: String) = synchronized(this) { accounts.getValue(login).oauthService = service }

    /** The last code sent for [processId] (the email or SMS text). */
    fun sentCode(processId: String) = synchronized(this) { sent.getValue(processId) }

    /** The step the process [processId] is at. */
    fun stepOf(processId: String) = synchronized(this) { processes[processId]?.step }

    /** When [processId] expires. */
    fun expireAtOf(processId: String) = synchronized(this) { processes[processId]?.expireAt }

    /** The location header the registration [processId] was started with. */
    fun locationOf(processId: String) = synchronized(this) { processes[processId]?.location }

    /** The next [times] step calls answer that the server is still processing, asking to retry after [retryAfterMs]. */
    fun busy(retryAfterMs: Int, times: Int = 1) = synchronized(this) { busy = retryAfterMs; busyCalls = times }

    /** A QR sign-in code a web session shows; a signed-in user confirms it once. */
    fun issueQrCode(): String = synchronized(this) { UUID.randomUUID().toString().also { qrCodes[it] = null } }

    /** The login that confirmed the QR sign-in [code], if one did. */
    fun qrSignedIn(code: String) = synchronized(this) { qrCodes[code]?.login }

    /** The login [accessToken] was issued to, as the server tells the services that check it. */
    fun loginOf(accessToken: String) = synchronized(this) { tokens[accessToken]?.login }

    private fun token(account: Account) = UUID.randomUUID().toString().also { tokens[it] = account }

    private fun handle(path: List<String>, body: JsonObject, exchange: HttpExchange): Pair<Int, Any> {
        val authorization = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (path == listOf("create-process")) {
            val clientId = body.get("clientId")?.asString
            if (clientId.isNullOrEmpty()) return 400 to error("InvalidValue", "field" to "clientId")
            val process = Proc(UUID.randomUUID().toString())
            process.account = tokens[authorization]
            processes[process.id] = process
            return 200 to mapOf("processId" to process.id)
        }
        if (path == listOf("web-authorization", "landing-url")) {
            val token = body.get("registrationToken")?.asString
            if (token.isNullOrEmpty()) return 200 to mapOf("error" to error("InvalidValue", "field" to "registrationToken"))
            return 200 to mapOf("landingUrl" to "${url}landing?token=$token&redirect_uri=${body.get("redirectUri").asString}")
        }
        if (path == listOf("sign-in", "qr", "confirm")) {
            val account = tokens[authorization] ?: return 200 to mapOf("error" to error("Unauthorized"))
            val code = body.get("code")?.asString
            if (code == null || !qrCodes.containsKey(code) || qrCodes[code] != null) return 200 to mapOf("error" to error("QrCodeNotFound"))
            qrCodes[code] = account
            return 200 to mapOf("accessToken" to token(account))
        }
        val (family, id, action) = when {
            path.size >= 4 && path[0] == "registration" && path[1] == "v2" -> Triple("REGISTRATION", path[2], path.drop(3).joinToString("/"))
            path.size >= 3 && path[0] == "login" -> Triple("LOGIN", path[1], path.drop(2).joinToString("/"))
            path.size >= 3 && path[0] == "enrollment" -> Triple("ENROLLMENT", path[1], path.drop(2).joinToString("/"))
            else -> return 404 to error("NotFound")
        }
        if (busyCalls > 0) {
            busyCalls--
            return 200 to mapOf("error" to error("ProcessingRequest", "retryAfter" to busy))
        }
        val process = processes[id] ?: return 200 to mapOf("error" to error("ProcessNotFound"))
        if (action == "start") return start(process, family, exchange.requestHeaders.getFirst("X-Location"))
        if (process.type != family) return 200 to mapOf("error" to error("WrongStep"))
        if (OffsetDateTime.now().isAfter(process.expireAt)) return 200 to mapOf("error" to error("ProcessExpired"))
        return 200 to step(process, action, body)
    }

    private fun start(process: Proc, family: String, location: String?): Pair<Int, Any> {
        val step = when (family) {
            "REGISTRATION" -> "SET_EMAIL"
            "LOGIN" -> if (process.account?.oauthService != null) "ENTER_OAUTH_CODE" else "ENTER_PASSWORD"
            else -> "ACCEPT_TERMS"
        }
        if (family != "REGISTRATION" && process.account == null) return 200 to mapOf("error" to error("InvalidPasswordOrAccount"))
        process.type = family
        process.location = location
        process.expireAt = OffsetDateTime.now().plus(processValidity)
        return 200 to moveTo(process, step)
    }

    private fun step(process: Proc, action: String, body: JsonObject): Map<String, Any?> {
        fun value(name: String) = body.get(name)?.asString.orEmpty()
        val expected = when (action) {
            "password" -> if (process.type == "LOGIN") "ENTER_PASSWORD" else "SET_PASSWORD"
            "recover-password" -> "ENTER_PASSWORD"
            "email" -> "SET_EMAIL"
            "email/confirm" -> "CONFIRM_EMAIL"
            "phone" -> "SET_PHONE"
            "phone/code", "phone/confirm" -> "CONFIRM_PHONE"
            "accept-terms" -> "ACCEPT_TERMS"
            "select-account" -> "SELECT_ACCOUNT"
            "oauth-code" -> "ENTER_OAUTH_CODE"
            "proceed", "finish" -> process.step
            else -> null
        }
        if (expected == null || expected != process.step) return mapOf("error" to error("WrongStep"))
        return when (action) {
            "password" -> if (process.type == "LOGIN") {
                val account = process.account!!
                if (process.attemptsLeft <= 0 || value("password") != account.password) {
                    process.attemptsLeft = maxOf(process.attemptsLeft - 1, 0)
                    mapOf("error" to error("InvalidPassword", "attemptsLeft" to process.attemptsLeft))
                } else {
                    process.phone = account.phone
                    moveTo(process, "CONFIRM_PHONE")
                }
            } else if (value("password").length < 8) {
                mapOf("error" to error("InvalidValue", "field" to "password"))
            } else {
                process.password = value("password")
                moveTo(process, "SET_PHONE")
            }
            "recover-password" -> {
                val recovery = Proc(UUID.randomUUID().toString())
                recovery.type = "PASSWORD_RECOVERY"
                recovery.account = process.account
                recovery.phone = process.account!!.phone
                recovery.expireAt = OffsetDateTime.now().plus(processValidity)
                processes[recovery.id] = recovery
                moveTo(recovery, "CONFIRM_PHONE")
            }
            "email" -> if ('@' !in value("email")) {
                mapOf("error" to error("InvalidValue", "field" to "email"))
            } else {
                process.email = value("email")
                val existing = accounts[process.email]
                if (existing != null) {
                    process.account = existing
                    twoFa.addProcess(process.id, existing.phone)
                    moveTo(process, "TWO_FA_CONFIRM")
                } else {
                    moveTo(process, "CONFIRM_EMAIL")
                }
            }
            "phone" -> {
                process.phone = value("phoneCountryCode") + value("phoneNumber")
                if (accounts.values.any { it.phone == process.phone }) {
                    twoFa.addProcess(process.id, process.phone!!)
                    moveTo(process, "TWO_FA_CONFIRM")
                } else {
                    moveTo(process, "CONFIRM_PHONE")
                }
            }
            "proceed" -> when {
                process.step != "TWO_FA_CONFIRM" -> mapOf("process" to json(process))
                !twoFa.isConfirmed(process.id) -> mapOf("error" to error("TwoFaNotConfirmed"))
                else -> {
                    if (process.password != null) {
                        val account = Account(process.email!!, process.password!!, process.phone!!)
                        accounts[account.login] = account
                        process.account = account
                    }
                    moveTo(process, "SUCCESS")
                }
            }
            "phone/code" -> moveTo(process, "CONFIRM_PHONE")
            "email/confirm", "phone/confirm" -> when {
                process.attemptsLeft <= 0 -> mapOf("error" to error("ProcessExpired"))
                value("code") != process.code -> {
                    process.attemptsLeft--
                    mapOf("error" to error("InvalidCode", "attemptsLeft" to process.attemptsLeft))
                }
                action == "email/confirm" -> moveTo(process, "SET_PASSWORD")
                process.type == "LOGIN" && sharing(process).size > 1 -> moveTo(process, "SELECT_ACCOUNT")
                else -> {
                    if (process.type == "REGISTRATION") {
                        val account = Account(process.email!!, process.password!!, process.phone!!)
                        accounts[account.login] = account
                        process.account = account
                    }
                    moveTo(process, "SUCCESS")
                }
            }
            "accept-terms" -> moveTo(process, "SUCCESS")
            // The provider's answer: its service's, with a code (VK: a silent token and its uuid), and Sber's with the state given.
            "oauth-code" -> when {
                value("provider") != process.account!!.oauthService || value("code").isEmpty() -> mapOf("error" to error("InvalidValue", "field" to "code"))
                value("provider") == "SBER" && value("state") != process.oauthState -> mapOf("error" to error("InvalidValue", "field" to "state"))
                value("provider") == "VK" && value("uuid").isEmpty() -> mapOf("error" to error("InvalidValue", "field" to "uuid"))
                else -> moveTo(process, "SUCCESS")
            }
            "select-account" -> when (val chosen = sharing(process).find { it.uid == value("uid") }) {
                null -> mapOf("error" to error("InvalidValue", "field" to "uid"))
                else -> {
                    process.account = chosen
                    moveTo(process, "SUCCESS")
                }
            }
            "finish" -> if (process.step == "SUCCESS") {
                processes.remove(process.id)
                mapOf("accessToken" to token(process.account!!))
            } else {
                mapOf("error" to error("WrongStep"))
            }
            else -> mapOf("process" to json(process))
        }
    }

    /** Moves [process] to [step]; a step that asks for a code sends a new one. */
    private fun moveTo(process: Proc, step: String): Map<String, Any?> {
        process.step = step
        process.attemptsLeft = attempts
        if (step == "ENTER_OAUTH_CODE") process.oauthState = UUID.randomUUID().toString()
        if (step == "CONFIRM_EMAIL" || step == "CONFIRM_PHONE") {
            val code = (1..codeLength).joinToString("") { random.nextInt(10).toString() }
            process.code = code
            sent[process.id] = code
        }
        return mapOf("process" to json(process))
    }

    /** The accounts with the phone of [process]. */
    private fun sharing(process: Proc) = accounts.values.filter { it.phone == process.phone }

    private fun json(process: Proc) = mapOf(
        "processId" to process.id, "processType" to process.type, "step" to process.step,
        "expireAt" to process.expireAt.toString(), "phone" to process.phone,
        "oauthService" to process.account?.oauthService?.takeIf { process.step == "ENTER_OAUTH_CODE" },
        "oauthCodeParameters" to process.oauthState?.takeIf { process.step == "ENTER_OAUTH_CODE" }?.let {
            mapOf("clientId" to "client", "state" to it, "url" to "${url}esia?state=$it")
        },
        "accounts" to if (process.step == "SELECT_ACCOUNT") sharing(process).map { mapOf("uid" to it.uid, "title" to it.login, "services" to emptyList<String>()) } else null,
    )

    private fun error(type: String, vararg fields: Pair<String, Any?>) = mapOf("type" to type, *fields)

    private fun answer(exchange: HttpExchange) {
        val (status, reply) = if (exchange.requestMethod != "POST") {
            405 to error("MethodNotAllowed")
        } else {
            val text = exchange.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
            synchronized(this) { handle(exchange.requestURI.path.trim('/').split('/'), body, exchange) }
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
