// Stand-ins for obfuscated Compose animation classes (enter/exit transitions of animated content):
// they hold the values they are built from; nothing is drawn.
package y

import z.F0_2

/** The scope that transition lambdas get. */
class l

/** Transition data: fade, slide, size change, scale, hold (the last Int is the defaults mask). */
class W_2(val a: Any?, val b: U_2?, val c: Any?, val d: Any?, val e: Any?, val mask: Int)

/** A slide: the offset lambda and its animation spec. */
class U_2(val a: Any?, val b: F0_2)

/** An enter transition; [b] is the empty one. */
class G_2(val a: W_2) {
    companion object {
        @JvmField val b = G_2(W_2(null, null, null, null, null, 63))
    }
}

/** An exit transition. */
class H_2(val a: W_2)

/** The default animation specs. */
object B_2 {
    @JvmField val a: F0_2 = z.E0_2(300)
}
