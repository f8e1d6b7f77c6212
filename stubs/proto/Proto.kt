// Stand-in for kotlin-reflect's metadata protobuf messages (ProtoBuf.Type, Function, Property,
// ValueParameter, TypeTable) under the decompiled names: the fields the type-table helpers read,
// with bitField holding which optional fields are present.
package proto

class ProtoType(
    val nullable: Boolean = false,
    val className: Int = 0,
    val bitField: Int = 0,
    val outerType: ProtoType? = null,
    val outerTypeId: Int = 0,
) {
    fun toBuilder() = Builder(this)

    class Builder(private var type: ProtoType) {
        fun setNullable(nullable: Boolean) = also { type = ProtoType(nullable, type.className, type.bitField, type.outerType, type.outerTypeId) }
        fun build() = type
    }
}

class ProtoFunction(
    val bitField: Int = 0,
    val returnType: ProtoType = ProtoType(),
    val returnTypeId: Int = 0,
    val receiverType: ProtoType = ProtoType(),
    val receiverTypeId: Int = 0,
)

class ProtoProperty(val bitField: Int = 0, val returnType: ProtoType = ProtoType(), val returnTypeId: Int = 0)

class ProtoValueParameter(val bitField: Int = 0, val type: ProtoType = ProtoType(), val typeId: Int = 0)

class TypeTable(val typeList: List<ProtoType>, private val firstNullableIndex: Int = -1) {
    fun hasFirstNullable() = firstNullableIndex >= 0
    val firstNullable: Int get() = firstNullableIndex
}
