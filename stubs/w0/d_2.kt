// Stand-in for an obfuscated Compose unit class: an offset packed into a Long.
package w0

class d_2(val a: Long)
