// Stand-in for the Flutter embedding's EventChannel.EventSink (the host): where the native side
// sends a stream's events, an error, or its end, for Dart to receive.
package events

interface EventReceiver {
    fun success(event: Any?)
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    fun endOfStream()
}
