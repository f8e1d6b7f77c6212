/*
 * Builds the Retrofit clients for the sign-in server and the one Gson they all share for requests
 * and answers. That Gson reads OffsetDateTime as ISO text, picks a Process class from the answer's
 * processType and step, reads errors through ProcessErrorDeserializer, and lets a
 * ResponseDeserializer choose the success or error class of each response type. Once the concrete
 * class is known, the adapters hand the JSON to a second, plain Gson that has only the date
 * adapter. The plain Gson reads that class field by field instead of going back into the adapters.
 */
package ru.evtatia.sdk.auth.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type
import java.time.OffsetDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountEnterOauthCodeRequest
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSuccess
import ru.evtatia.sdk.auth.api.model.FinishErrorResponse
import ru.evtatia.sdk.auth.api.model.FinishResponse
import ru.evtatia.sdk.auth.api.model.FinishSuccessResponse
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.ProcessErrorDeserializer
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessResponse
import ru.evtatia.sdk.auth.api.model.ProcessSuccessResponse
import ru.evtatia.sdk.auth.api.model.ResponseDeserializer
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmState
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaWaitState
import ru.evtatia.sdk.two_fa.api.ApiResponse

/**
 * Where the sign-in server is: its base URL [apiHost], and the host's [accessToken] if it has one.
 */
data class ApiConfig(val apiHost: String, val accessToken: String? = null) {

    /** The Authorization header's value: the bearer token, or empty without one. */
    val authorization: String get() = accessToken?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" } ?: ""

    /** The sign-in server's [api] at [apiHost]. */
    fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(if (apiHost.endsWith("/")) apiHost else "$apiHost/")
        .addCallAdapterFactory(ApiResponse.AdapterFactory(gson))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(api)

    /**
     * The two Gson instances are built once, when the companion is first used, and are shared by
     * every ApiConfig.
     */
    companion object {
        // Only the date adapter is registered here. A type hierarchy adapter also matches
        // subclasses, so if gson were asked for the concrete process class or request class it
        // would call the same adapter again and never end.
        private val plain: Gson = GsonBuilder().registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter.nullSafe()).create()

        /** Reads the server's answers: a process by its type and step, an error by its type. */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter.nullSafe())
            .registerTypeHierarchyAdapter(Process::class.java, ProcessDeserializer)
            .registerTypeHierarchyAdapter(ProcessError::class.java, ProcessErrorDeserializer)
            .registerTypeAdapter(ProcessResponse::class.java, ResponseDeserializer(ProcessSuccessResponse::class.java, ProcessErrorResponse::class.java))
            // A social answer is written with the fields of its provider's request.
            .registerTypeHierarchyAdapter(
                SocialAccountEnterOauthCodeRequest::class.java,
                JsonSerializer<SocialAccountEnterOauthCodeRequest> { request, _, _ -> plain.toJsonTree(request) },
            )
            .registerTypeAdapter(FinishResponse::class.java, ResponseDeserializer(FinishSuccessResponse::class.java, FinishErrorResponse::class.java))
            .registerTypeAdapter(
                LoginEnterPasswordResponse::class.java,
                ResponseDeserializer(LoginEnterPasswordSuccessResponse::class.java, LoginEnterPasswordErrorResponse::class.java),
            )
            .registerTypeAdapter(
                EnrollmentAcceptTermsResponse::class.java,
                ResponseDeserializer(EnrollmentAcceptTermsSuccessResponse::class.java, EnrollmentAcceptTermsErrorResponse::class.java),
            )
            .create()

        /** A process as the class its "processType" and "step" name. */
        private object ProcessDeserializer : JsonDeserializer<Process> {
            // The step is optional: a missing or JSON-null step becomes null and falls into the
            // else branch of its process type.
            override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Process {
                val step = json.asJsonObject.get("step")?.takeUnless { it.isJsonNull }?.asString
                // A missing processType, or one that is not an api.ProcessType name, throws here
                // and fails the whole answer. Any type other than the three listed is read as a
                // PasswordRecoveryProcess.
                val kind = when (ProcessType.valueOf(json.asJsonObject.get("processType").asString)) {
                    // For example, processType LOGIN with step CONFIRM_PHONE is read as
                    // LoginProcessConfirmPhone. A LOGIN step not listed, or no step, is read as
                    // LoginProcessSuccess.
                    ProcessType.LOGIN -> when (step) {
                        "ENTER_PASSWORD" -> LoginProcessEnterPassword::class.java
                        "CONFIRM_PHONE" -> LoginProcessConfirmPhone::class.java
                        "SELECT_ACCOUNT" -> ru.evtatia.sdk.auth.api.login.model.LoginProcessSelectAccount::class.java
                        "ENTER_OAUTH_CODE" -> return oauthCode(json.asJsonObject)
                        else -> LoginProcessSuccess::class.java
                    }
                    // Only the two second-factor steps get classes of their own; every other
                    // registration step, or none, is a RegistrationProcess.
                    ProcessType.REGISTRATION -> when (step) {
                        "TWO_FA_CONFIRM" -> TwoFaConfirmState::class.java
                        "TWO_FA_WAIT" -> TwoFaWaitState::class.java
                        else -> RegistrationProcess::class.java
                    }
                    // An enrollment is read as one class whatever its step.
                    ProcessType.ENROLLMENT -> EnrollmentProcess::class.java
                    else -> PasswordRecoveryProcess::class.java
                }
                // The plain Gson fills the chosen class from the same JSON object.
                return plain.fromJson(json, kind)
            }

            /** The OAuth step, its parameters read as those of its service. */
            private fun oauthCode(json: JsonObject): LoginProcessEnterOauthCode {
                // A provider name outside the enum throws and fails the read. The when below has
                // no else, so it must list every provider.
                val service = OauthServiceProvider.valueOf(json.get("oauthService").asString)
                val parameters = when (service) {
                    OauthServiceProvider.SBER -> SberOauthCodeParameters::class.java
                    OauthServiceProvider.VK -> VkOauthCodeParameters::class.java
                    OauthServiceProvider.ESIA -> EsiaOauthCodeParameters::class.java
                }
                // The OAuth step is built by hand from processId, the service and its parameters,
                // so no other field of the JSON is read. A missing processId or
                // oauthCodeParameters fails the read.
                return LoginProcessEnterOauthCode(json.get("processId").asString, service, plain.fromJson(json.get("oauthCodeParameters"), parameters))
            }
        }
    }
}

/** ISO-8601 date-time with its offset, as "2025-01-01T10:00:00Z". */
private object OffsetDateTimeAdapter : TypeAdapter<OffsetDateTime>() {
    /**
     * OffsetDateTime.toString leaves out the seconds when they and the nanoseconds are zero,
     * writing only hours and minutes. The nullSafe wrapper writes JSON null before this is
     * reached.
     */
    override fun write(out: JsonWriter, value: OffsetDateTime) { out.value(value.toString()) }
    /**
     * The ISO offset parser accepts that shorter form. A text without an offset throws
     * DateTimeParseException and fails the whole answer.
     */
    override fun read(reader: JsonReader): OffsetDateTime = OffsetDateTime.parse(reader.nextString())
}
