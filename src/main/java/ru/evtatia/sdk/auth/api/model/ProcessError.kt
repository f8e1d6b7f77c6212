package ru.evtatia.sdk.auth.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Why the sign-in server refused a step: the "error" of its answer, told apart by its "type". */
sealed class ProcessError

/** The server is still processing the previous request: ask again after [retryAfter] ms. */
data class ErrorProcessingRequest(val retryAfter: Int?) : ProcessError()

/** The password was wrong; [attemptsLeft] tries remain. */
data class ErrorInvalidPassword(val attemptsLeft: Int?) : ProcessError()

/** The password or the account was wrong; [attemptsLeft] tries remain. */
data class ErrorInvalidPasswordOrAccount(val attemptsLeft: Int?) : ProcessError()

/** The confirmation code was wrong; [attemptsLeft] tries remain. */
data class ErrorInvalidCode(val attemptsLeft: Int?) : ProcessError()

/** A value the step was given was refused ([field] names it). */
data class ErrorInvalidValue(val field: String?) : ProcessError()

/** Errors of a registration process. */
sealed class RegistrationProcessError : ProcessError() {
    /** The process has expired: it has to start again. */
    data object ProcessExpired : RegistrationProcessError()
}

/** An error of a [type] this SDK does not know. */
data class ErrorUnknown(val type: String?) : ProcessError()

/** Reads a [ProcessError] by its "type". */
internal object ProcessErrorDeserializer : JsonDeserializer<ProcessError> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): ProcessError {
        val error = json.asJsonObject
        fun int(name: String) = error.get(name)?.takeUnless { it.isJsonNull }?.asInt
        return when (val kind = error.get("type")?.takeUnless { it.isJsonNull }?.asString) {
            "ProcessingRequest" -> ErrorProcessingRequest(int("retryAfter"))
            "InvalidPassword" -> ErrorInvalidPassword(int("attemptsLeft"))
            "InvalidPasswordOrAccount" -> ErrorInvalidPasswordOrAccount(int("attemptsLeft"))
            "InvalidCode" -> ErrorInvalidCode(int("attemptsLeft"))
            "InvalidValue" -> ErrorInvalidValue(error.get("field")?.asString)
            "ProcessExpired" -> RegistrationProcessError.ProcessExpired
            else -> ErrorUnknown(kind)
        }
    }
}
