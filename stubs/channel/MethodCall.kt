// Stand-in for the Flutter embedding (the host): a method call from Dart, its name and arguments.
package channel

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = when (arguments) {
        is Map<*, *> -> arguments[key] as T?
        else -> null
    }

    // The names that the obfuscated callers use (c8.m_2).
    val a: String get() = method
    fun <T> a(key: String): T? = argument(key)
}
