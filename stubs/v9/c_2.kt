// Stand-in for kotlin-reflect's FqName under its obfuscated name: b() the dotted name, d() whether
// it is the root (empty); c is the root.
package v9

class c_2(private val name: String) {
    fun b(): String = name
    fun d(): Boolean = name.isEmpty()
    override fun equals(other: Any?) = other is c_2 && other.name == name
    override fun hashCode() = name.hashCode()

    companion object {
        @JvmField val c = c_2("")
    }
}
