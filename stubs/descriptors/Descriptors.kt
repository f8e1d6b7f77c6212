// Stand-in for kotlinx-serialization's descriptor internals (renamed here, so no served jar has
// these names): a descriptor names a serial form and its elements.
package descriptors

interface SerialDescriptor {
    fun getSerialName(): String
}

/** A descriptor built from a name, a kind and its element descriptors. */
open class ClassDescriptor(
    private val serialName: String,
    @JvmField val kind: Any?,
    @JvmField val elementNames: Array<String>,
    @JvmField val elementDescriptors: Array<SerialDescriptor>,
    @JvmField val annotations: List<Any?>,
) : SerialDescriptor {
    override fun getSerialName() = serialName
}

/** Collects a class descriptor's elements, in the order they are added. */
class SerialDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField val elementNames = ArrayList<String>()
    @JvmField val elementDescriptors = ArrayList<SerialDescriptor>()
    @JvmField var annotations: List<Any?> = emptyList()

    companion object {
        @JvmStatic
        fun addElement(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}

object SerialKinds {
    /** The kind of a descriptor whose serial form is decided at run time. */
    @JvmField val kind: Any = "CONTEXTUAL"
}
