// Stand-in for an obfuscated kotlin-stdlib class: a lazy value, made on first read.
package s8

class i_2(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
