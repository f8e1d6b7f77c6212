// Stand-in for kotlin-reflect's VersionRequirementTable under the decompiled name.
package requirements

class VersionRequirements(val requirements: List<Any?>) {
    companion object {
        @JvmField val EMPTY = VersionRequirements(emptyList())
    }
}
