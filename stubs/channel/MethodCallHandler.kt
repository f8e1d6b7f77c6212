// Stand-in for the Flutter embedding (the host): handles the method calls of one channel.
package channel

fun interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: ResultSink)
}
