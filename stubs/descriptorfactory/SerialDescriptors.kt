// Stand-in for kotlinx-serialization's descriptor builder function (renamed here).
package descriptorfactory

import descriptors.ClassDescriptor
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder

/**
 * Builds a descriptor but drops typeParameters, which kotlinx-serialization keeps.
 */
object SerialDescriptors {
    @JvmStatic
    @JvmOverloads
    fun buildSerialDescriptor(serialName: String, kind: Any?, typeParameters: Array<SerialDescriptor>, build: (SerialDescriptorBuilder) -> Unit = {}): SerialDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val builder = SerialDescriptorBuilder(serialName).also(build)
        return ClassDescriptor(serialName, kind, builder.elementNames.toTypedArray(), builder.elementDescriptors.toTypedArray(), builder.annotations)
    }
}
