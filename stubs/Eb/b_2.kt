// Stand-in for an obfuscated design-system class: a message to show, holding its text.
package Eb

data class b_2(val a: String)
