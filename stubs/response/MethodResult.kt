// Stand-in for the Flutter embedding (the host): the engine's reply object handed to a handler,
// passing the reply on to the Dart side.
package response

import channel.ResultSink

class MethodResult(private val reply: ResultSink) : ResultSink by reply {
    // The names that the obfuscated callers use (H7.c_2).
    fun c(result: Any?) = success(result)
    fun b(errorCode: String, errorMessage: String?, errorDetails: Any?) = error(errorCode, errorMessage, errorDetails)
    fun a() = notImplemented()
}
