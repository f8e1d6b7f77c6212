// Stand-in for the Flutter embedding's EventChannel.StreamHandler (the host): told when Dart starts
// listening to an event channel, with the sink to send to, and when it stops.
package events

interface ListenerBinding {
    fun bindListener(listener: EventReceiver)
    fun onCancel()
}
