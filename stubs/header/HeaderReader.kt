// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor (its internals have no jar
// under these names): what was read of a class file's @Metadata annotation.
package header

class HeaderReader {
    @JvmField var kind: HeaderKind? = null
    @JvmField var versionNumbers: IntArray? = null
    @JvmField var extraText: String? = null
    @JvmField var extraNumber: Int = 0
}
