// Stand-in for an unknown library's hex digit table under its obfuscated name (f).
package bz

object g_2 {
    @JvmField
    val f: CharArray = "0123456789abcdef".toCharArray()
}
