// Stand-in for Media3's TtmlStyle under its obfuscated name: a style's attributes, a(other) chains
// other's attributes into those this one lacks.
package z3

class f_2 {
    val attributes = HashMap<String, Any?>()

    fun a(other: f_2?): f_2 {
        other?.attributes?.forEach { (name, value) -> attributes.putIfAbsent(name, value) }
        return this
    }
}
