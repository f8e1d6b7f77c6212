// Stand-ins for obfuscated Compose unit classes: a Dp and a packed pair of floats.
package n1

class f_2(val a: Float)

class g_2(val a: Long)
