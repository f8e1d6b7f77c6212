// Stand-in for kotlin-stdlib's kotlin.text string functions (StringsKt) under another obfuscated
// name the app's code calls them by.
package Y9

object x_2 {
    /** startsWith. */
    @JvmStatic
    fun o0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** endsWith. */
    @JvmStatic
    fun e0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** replace, case-sensitive. */
    @JvmStatic
    fun l0(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
