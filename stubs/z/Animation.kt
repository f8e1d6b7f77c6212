// Stand-ins for obfuscated Compose animation and unit classes: specs, sizes, an animated layout
// node and its animation, and the snapshot observer's holder. Plain values; nothing is drawn.
package z

/** A finite animation spec. */
interface F0_2

/** A tween of [a] milliseconds. */
class E0_2(val a: Int) : F0_2

object d_2 {
    /** tween(durationMillis) with the other arguments defaulted ([mask]). */
    @JvmStatic fun o(durationMillis: Int, mask: Int, marker: Any?): E0_2 = E0_2(durationMillis)
}

/** A Dp value. */
class n_2(val a: Float)

/** Two floats, as a pair of Dp or an offset. */
class o_2(val a: Float, val b: Float)

/** A layout node's measure scope. */
class k_2

/** A running size animation: from [a] towards [g]; [e] gives its progress, [h] the value now. */
class V_2(var a: Long, var b: Any?, val e: Progress, var g: Long, var h: Long) {
    fun interface Progress {
        fun a(index: Int): Float
    }
}

/** A node whose size [g] is computed by [h] and animated by [o]. */
class f0_2(val h: () -> Unit) {
    var g: Long = 0
    var o: V_2? = null

    /** Drops the animation. */
    fun N0() {
        o = null
    }

    /** Starts an animation from 0 to the current size. */
    fun Q0() {
        o = V_2(0, null, { 0f }, g, 0)
    }
}

/** The snapshot observer ([b], made on first use) and the node callback it reports changes to ([a]). */
object D0_2 {
    @JvmField val a: (Any) -> Unit = {}
    @JvmField val b: Any = s8.i_2 { o0.t() }
}
