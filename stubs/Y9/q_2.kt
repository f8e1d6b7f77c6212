// Stand-in for kotlin-stdlib's kotlin.text string functions (StringsKt) under the obfuscated name
// the app's code calls them by.
package Y9

object q_2 {
    /** isNullOrBlank. */
    @JvmStatic
    fun C0(text: CharSequence?): Boolean = text.isNullOrBlank()
}
