// Stand-in for the Flutter embedding (the host): carries method calls between Dart and the
// channels' handlers. No codec: the call and its reply pass as objects.
package channel

import response.MethodResult

class BinaryMessenger {
    private val handlers = HashMap<String, MethodCallHandler>()

    fun setMessageHandler(channel: String, handler: MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /** What Dart does: calls [method] on [channel]; a channel with no handler is not implemented. */
    fun send(channel: String, method: String, arguments: Any?, reply: ResultSink) {
        val handler = handlers[channel] ?: return reply.notImplemented()
        handler.onMethodCall(MethodCall(method, arguments), MethodResult(reply))
    }
}
