// Part of the Flutter stand-in's event channel: sends each event it is given (here, network
// changes) to Dart through the stream's sink.
package channel

import events.EventReceiver

class SinkListener(private val receiver: EventReceiver) {
    fun send(event: Any?) = receiver.success(event)
}
