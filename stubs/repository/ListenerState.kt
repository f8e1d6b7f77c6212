// Part of the Flutter stand-in's event channel: the latest value of a stream and the listener
// that Dart has bound to it, if any. notifyChanged sends the value to that listener.
package repository

import channel.SinkListener

class ListenerState {
    @JvmField var listener: SinkListener? = null
    @JvmField var value: Any? = null

    fun notifyChanged() {
        val value = value ?: return
        listener?.send(value)
    }
}
