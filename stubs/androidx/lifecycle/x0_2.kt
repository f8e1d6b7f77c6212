// Stand-in for an R8-merged AndroidX lifecycle class (obfuscated name, its origin not identified):
// the constructor HostAdapter calls on API 28 and later, with the merged class's kind; the
// login-enter logic takes one as its second dependency.
package androidx.lifecycle

class x0_2(@JvmField val kind: Int)
