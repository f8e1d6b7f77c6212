// kotlin-stdlib's Pair under its obfuscated name.
package s8

typealias l<A, B> = Pair<A, B>
