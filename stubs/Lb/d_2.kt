// Stand-in for an obfuscated merged lambda of the animation code: a slide offset of [a]'s
// direction (1 or 2) computed by [b] from the size.
package Lb

class d_2(val a: Int, val b: (Any?) -> Any?)
