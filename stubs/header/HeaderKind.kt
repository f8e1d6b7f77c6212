// Stand-in for kotlin-reflect's KotlinClassHeader.Kind (its internals have no jar under these
// names): what a class file holds, by the id in its @Metadata "k" argument.
package header

enum class HeaderKind(val id: Int) {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmField val byId: Map<Int, HeaderKind> = values().associateBy { it.id }
    }
}
