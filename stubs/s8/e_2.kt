// kotlin-stdlib's Function (the base of the function types) under its obfuscated name.
package s8

typealias e_2 = Function<*>
