// Stand-in for the Flutter embedding (the host): the reply to one method call.
package channel

interface ResultSink {
    fun success(result: Any?)
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    fun notImplemented()
}
