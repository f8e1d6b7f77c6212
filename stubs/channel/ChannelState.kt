// Part of the Flutter stand-in's event channel: the state behind one event channel's stream
// handler (a ListenerState for the network-change stream).
package channel

class ChannelState(@JvmField var state: Any?)
