// Stand-in for kotlin-reflect's Name (its internals have no jar under these names): a simple name,
// as read from class files.
package names

class Identifier(private val name: String) {
    /** asString. */
    fun b(): String = name

    override fun toString(): String = name
}
