// Stand-in for a merged library's hash helper (unidentified): folds [key]'s hash into [hash] by [factor].
package hashing

object Hashes {
    @JvmStatic
    fun combine(hash: Int, factor: Int, key: String): Int = hash * factor + key.hashCode()
}
