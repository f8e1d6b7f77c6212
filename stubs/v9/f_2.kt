// Stand-in for kotlin-reflect's Name under its obfuscated name: b() the name as a string.
package v9

class f_2(private val name: String) {
    fun b(): String = name
}
