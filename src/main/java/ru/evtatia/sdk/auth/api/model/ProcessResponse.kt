package ru.evtatia.sdk.auth.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.evtatia.sdk.auth.api.Process

/** The answer to a process step: the process at its next step, or why the step was refused. */
sealed class ProcessResponse

data class ProcessSuccessResponse(val process: Process) : ProcessResponse()

data class ProcessErrorResponse(val error: ProcessError) : ProcessResponse()

/**
 * Reads an answer that has either a "process" or an "error" key, as the success or the error
 * subtype (the choose-account answer is read the same way).
 */
internal class ResponseDeserializer<T>(private val success: Class<out T>, private val error: Class<out T>) : JsonDeserializer<T> {
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): T =
        context.deserialize(json, if (json.asJsonObject.has("error")) error else success)
}
