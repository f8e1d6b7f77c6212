package ru.evtatia.sdk.two_fa.exception

/** A 2FA request that failed: the server's error [code] (null when the server was not reached) and its message. */
open class TwoFaException(val code: String?, message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The phone-call screen's name for the same failure. */
typealias ApiException = TwoFaException

/** The code does not match; the try used up one attempt. */
class WrongCodeException(message: String?) : TwoFaException(WRONG_CODE, message) {
    companion object { const val WRONG_CODE = "WRONG_CODE" }
}

/** The session's code is no longer valid. */
class CodeExpiredException(message: String?) : TwoFaException(CODE_EXPIRED, message) {
    companion object { const val CODE_EXPIRED = "CODE_EXPIRED" }
}

/** No attempts are left for this session's code. */
class ConfirmLimitException(message: String?) : TwoFaException(CONFIRM_LIMIT, message) {
    companion object { const val CONFIRM_LIMIT = "CONFIRM_LIMIT" }
}

/** The server asks to wait [code] seconds before the next request. */
class RetryAfterException(code: Long?) : TwoFaException(code?.toString(), "retry after $code s")
