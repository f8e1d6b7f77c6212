// Stand-in for a library's ranked list entry (origin not identified): a value with the rank that
// orders it.
package entries

data class RankedEntry(@JvmField val rank: Rank, @JvmField val value: Any?) {
    data class Rank(@JvmField val position: Int)
}
