/*
 * Makes each Retrofit call to the 2FA API yield an ApiResponse value instead of throwing.
 * AdapterFactory recognises Call<ApiResponse<T>> return types, and ResponseCall forwards the real
 * call while converting its callback outcome. An HTTP success becomes Success, and an HTTP error
 * becomes Failure with its body decoded by the shared Gson. A network IOException becomes Failure
 * with no status, and any other throwable becomes ProcessException. Callers branch on the three
 * cases with fold.
 */
package ru.evtatia.sdk.two_fa.api

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The outcome of one API call: the decoded body, an error the server answered (or no answer at
 * all), or an exception while the answer was processed.
 */
sealed class ApiResponse<out T> {
    class Success<out T>(val target: T) : ApiResponse<T>()

    /** [status] and the server's error [code] are null when no answer came ([cause] says why). */
    class Failure(val status: Int?, val code: String?, val message: String?, val cause: Throwable? = null) : ApiResponse<Nothing>()

    class ProcessException(val exception: Throwable) : ApiResponse<Nothing>()

    /**
     * Inline, so the lambdas may return from the caller. Exactly one runs, chosen by the subtype.
     */
    inline fun <R> fold(onSuccess: (Success<T>) -> R, onFailure: (Failure) -> R, processException: (Throwable) -> R): R =
        when (this) {
            is Success -> onSuccess(this)
            is Failure -> onFailure(this)
            is ProcessException -> processException(exception)
        }

    /** Lets Retrofit's suspend functions return ApiResponse instead of throwing. */
    class AdapterFactory(private val gson: Gson) : CallAdapter.Factory() {
        /**
         * Suspend functions reach the factory as Call<R>, so the type is unwrapped twice. For
         * example, Call<ApiResponse<SessionApi>> yields body type SessionApi, which the Gson
         * converter then decodes.
         */
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null tells Retrofit this factory does not handle the type, so other
            // adapters are tried.
            if (getRawType(returnType) != Call::class.java) return null
            val wrapped = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(wrapped) != ApiResponse::class.java) return null
            val body = getParameterUpperBound(0, wrapped as ParameterizedType)
            return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
                override fun responseType() = body
                override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ResponseCall(call, gson)
            }
        }
    }

    /**
     * The shape read from an error body. JSON fields that are absent stay null.
     */
    private class ErrorBody(val code: String?, val message: String?)

    private class ResponseCall<T : Any>(private val call: Call<T>, private val gson: Gson) : Call<ApiResponse<T>> {
        /**
         * Every outcome, including a transport failure, is delivered through onResponse as a
         * successful Retrofit Response, so the suspend caller never sees an exception.
         */
        override fun enqueue(callback: Callback<ApiResponse<T>>) = call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) =
                callback.onResponse(this@ResponseCall, Response.success(toApiResponse(response)))

            override fun onFailure(call: Call<T>, t: Throwable) =
                callback.onResponse(this@ResponseCall, Response.success(if (t is IOException) Failure(null, null, t.message, t) else ProcessException(t)))
        })

        /**
         * A 400 answer with body {"code":"X","message":"Y"} gives Failure(400, "X", "Y"). A
         * missing or non-JSON body makes Gson throw, so code becomes null and message falls back
         * to the HTTP reason phrase.
         */
        private fun toApiResponse(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) return Success(response.body() as T)
            val error = try {
                gson.fromJson(response.errorBody()?.charStream(), ErrorBody::class.java)
            } catch (e: RuntimeException) {
                null
            }
            return Failure(response.code(), error?.code, error?.message ?: response.message())
        }

        /**
         * Only asynchronous use is supported; Retrofit's suspend support goes through enqueue.
         */
        override fun execute(): Response<ApiResponse<T>> = throw UnsupportedOperationException("enqueue only")
        override fun isExecuted() = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled() = call.isCanceled
        /**
         * Wraps a fresh clone of the inner call, since a Call can run only once.
         */
        override fun clone(): Call<ApiResponse<T>> = ResponseCall(call.clone(), gson)
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
