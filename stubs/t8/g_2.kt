// Stand-in for kotlin-stdlib's internal ListBuilder under its obfuscated name: a mutable list.
package t8

open class g_2<E> : ArrayList<E>()
