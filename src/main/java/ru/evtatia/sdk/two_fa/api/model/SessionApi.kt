package ru.evtatia.sdk.two_fa.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionSms

/** A started session as the API sends it; its "type" picks the variant. */
sealed class SessionApi {
    abstract val type: ApiSessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime

    /**
     * The when covers every sealed variant, so a new SessionApi subclass will not compile until it
     * gets a domain mapping here.
     */
    fun toDomain(): Session = when (this) {
        is SessionSmsApi -> SessionSms(validUntil, nextAvailableFrom, phone, codeLength, attemptsLeft)
        is SessionPhoneCallApi -> SessionPhoneCall(validUntil, nextAvailableFrom, phone, codeLength, attemptsLeft)
    }

    /** Reads the variant that the "type" field names. */
    object Deserializer : JsonDeserializer<SessionApi> {
        /**
         * Only SMS and CALL have variants. EMAIL, UNKNOWN_ENUM, any other string, or a missing
         * "type" (null through ?.) all end in JsonParseException, whose message shows the raw
         * element.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SessionApi =
            when (json.asJsonObject.get("type")?.asString) {
                ApiSessionType.SMS.name -> context.deserialize<SessionSmsApi>(json, SessionSmsApi::class.java)
                ApiSessionType.CALL.name -> context.deserialize<SessionPhoneCallApi>(json, SessionPhoneCallApi::class.java)
                else -> throw JsonParseException("session type ${json.asJsonObject.get("type")}")
            }
    }
}
