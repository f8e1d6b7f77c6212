// A merged lambda compiled code builds under this obfuscated name: kind 3 hands the value to [target].
package G

class Q_2(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (target as (Any?) -> Any?)(value)
}
