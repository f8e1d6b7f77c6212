// Stand-in for the Flutter embedding (the host): a named event channel on a messenger. Dart's
// "listen" call carries its receiver of the events (no codec: it passes as an object) and
// "cancel" stops the stream.
package channel

import events.EventReceiver
import events.ListenerBinding

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setStreamHandler(handler: ListenerBinding?) = messenger.setMessageHandler(name, handler?.let {
        MethodCallHandler { call, result ->
            when (call.method) {
                "listen" -> { it.bindListener(call.arguments as EventReceiver); result.success(null) }
                "cancel" -> { it.onCancel(); result.success(null) }
                else -> result.notImplemented()
            }
        }
    })
}
