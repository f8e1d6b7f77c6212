/*
 * Holds the types of a type table indexed by ID, marking every type at or after the table's
 * first-nullable index as nullable when that index is set.
 */
package proto.typetable

import proto.ProtoType
import proto.TypeTable
import java.util.Collections

internal class TypeList {
    private val types: List<ProtoType>

    constructor(typeTable: TypeTable) {
        var types = typeTable.typeList
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            val result: MutableList<ProtoType> = ArrayList(types.size)
            for ((i, type) in types.withIndex()) {
                // With firstNullable 2 and four types, IDs 2 and 3 are rebuilt as nullable while
                // IDs 0 and 1 are kept unchanged.
                if (i >= firstNullable) {
                    var builder = type.toBuilder()
                    builder = builder.setNullable(true)
                    result.add(builder.build())
                } else {
                    result.add(type)
                }
            }
            types = result
        }
        this.types = types
    }

    /**
     *
     * @param types    the i th element in `types` is the type having i as ID in the TypeTable
     */
    constructor(types: ArrayList<ProtoType>) {
        this.types = Collections.unmodifiableList(types)
    }

    /**
     * Throws IndexOutOfBoundsException for an ID outside the list.
     */
    fun getType(i: Int): ProtoType {
        return types[i]
    }
}
