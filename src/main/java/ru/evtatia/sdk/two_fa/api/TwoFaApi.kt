/*
 * Declares the 2FA session start, confirm and check calls as Retrofit suspend functions returning
 * ApiResponse, and builds their client. create wires Gson with the date and session adapters, an
 * OkHttp interceptor for the bearer token, the ApiResponse adapter factory and the Gson converter.
 * One Gson instance serves both the body converter and the error-body decoding.
 */
package ru.evtatia.sdk.two_fa.api

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.ConfirmAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.ConfirmAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.model.SessionApi
import ru.evtatia.sdk.two_fa.repository.AuthCheckSuccessResponse

/** The 2FA server's calls. */
interface TwoFaApi {
    /**
     * The paths have no leading slash, so they resolve under the base URL's own path rather than
     * at the host root.
     */
    @POST("auth/session/start")
    suspend fun authSessionStartPost(@Body request: StartAuthSessionApiRequest): ApiResponse<SessionApi>

    @POST("auth/session/confirm")
    suspend fun authSessionConfirmPost(@Body request: ConfirmAuthSessionApiRequest): ApiResponse<ConfirmAuthSessionApiResponse>

    @POST("auth/session/check")
    suspend fun authSessionCheckPost(@Body request: CheckAuthSessionApiRequest): ApiResponse<AuthCheckSuccessResponse>

    companion object {
        /** The API at [apiHost]; [accessToken], when given, goes with every call as a bearer token. */
        fun create(apiHost: String, accessToken: String?): TwoFaApi {
            // nullSafe lets a JSON null read and write as a null LocalDateTime instead of reaching
            // parse.
            val gson = GsonBuilder()
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter.nullSafe())
                .registerTypeAdapter(SessionApi::class.java, SessionApi.Deserializer)
                .create()
            // The token is captured once at creation, so a new token needs a new TwoFaApi.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(if (accessToken == null) request else request.newBuilder().header("Authorization", "Bearer $accessToken").build())
            }.build()
            // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended. A
            // base of host/api becomes host/api/, and auth/session/start then resolves to
            // host/api/auth/session/start.
            return Retrofit.Builder()
                .baseUrl(if (apiHost.endsWith("/")) apiHost else "$apiHost/")
                .client(client)
                .addCallAdapterFactory(ApiResponse.AdapterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(TwoFaApi::class.java)
        }
    }

}

/** ISO-8601 local date-time, as "2024-05-01T12:30:00". */
private object LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {
    /**
     * LocalDateTime.toString drops zero seconds, writing 12:30 rather than 12:30:00; parse accepts
     * both forms.
     */
    override fun write(out: JsonWriter, value: LocalDateTime) { out.value(value.toString()) }
    override fun read(reader: JsonReader): LocalDateTime = LocalDateTime.parse(reader.nextString())
}
