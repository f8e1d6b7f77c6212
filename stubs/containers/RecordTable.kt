// Stand-in for Compose's snapshot-state observer internals (renamed here): the values read in one
// scope, with the token of the read that recorded each.
package containers

class RecordTable {
    @JvmField val tokens = LinkedHashMap<Any?, Int>()
}
