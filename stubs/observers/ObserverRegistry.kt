// Stand-in for Compose's snapshot-state observer internals (renamed here): records which values
// each observed scope reads, one table per scope key.
package observers

import containers.RecordTable

class ObservedScope(@JvmField var currentKey: Any?, @JvmField var currentToken: Int) {
    @JvmField var table: RecordTable? = null
    @JvmField val tablesByKey = HashMap<Any?, RecordTable>()

    fun record(value: Any?, token: Int, key: Any?, table: RecordTable) {
        table.tokens[value] = token
    }
}

class ObserverRegistry {
    @JvmField val lock = Any()
    @JvmField var currentScope: ObservedScope? = null
}
