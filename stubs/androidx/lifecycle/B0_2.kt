// Stand-in for an R8-merged AndroidX class (obfuscated name, its origin not identified): the
// constructor HostAdapter calls before API 28, with the merged class's kind.
package androidx.lifecycle

class B0_2(@JvmField val kind: Int)
