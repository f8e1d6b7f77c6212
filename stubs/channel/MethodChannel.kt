// Stand-in for the Flutter embedding (the host): a named channel on a messenger.
package channel

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.setMessageHandler(name, handler)

    // The name that the obfuscated callers use (c8.p_2).
    fun b(handler: MethodCallHandler?) = setMethodCallHandler(handler)
}
