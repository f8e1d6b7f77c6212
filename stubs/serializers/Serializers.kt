// Stand-in for kotlinx-serialization's built-in serializers (renamed here): what the merged
// lambdas read of them.
package serializers

import descriptors.ClassDescriptor
import descriptors.SerialDescriptor

interface Serializer {
    fun getDescriptor(): SerialDescriptor
}

object StringSerializer : Serializer {
    @JvmField val descriptor: SerialDescriptor = ClassDescriptor("kotlin.String", "STRING", emptyArray(), emptyArray(), emptyList())
    override fun getDescriptor() = descriptor
}

/** An enum's serializer: one element per constant. */
class IndexedEnumSerializer(@JvmField val serialName: String, @JvmField val elementNames: Array<String>) {
    fun getElementDescriptor(index: Int): SerialDescriptor =
        ClassDescriptor("$serialName.${elementNames[index]}", "OBJECT", emptyArray(), emptyArray(), emptyList())
}

class TripleSerializer(@JvmField val firstSerializer: Serializer, @JvmField val secondSerializer: Serializer, @JvmField val thirdSerializer: Serializer)

/** An object's serializer, with the annotations its descriptor carries. */
class Analytics(@JvmField val serialName: String, @JvmField var annotations: List<Any?>)
