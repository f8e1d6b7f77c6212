// Stand-in for an obfuscated Compose class: a flag holder that a lambda sets.
package G3

class N_2 {
    @JvmField var a: Boolean = false
}
