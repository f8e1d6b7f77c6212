// Stand-in for an unidentified merged library class (u8.g_2): a holder over [a], whose size is
// a.i; b is the shared empty holder.
package u8

class g_2(@JvmField val a: Content) {
    class Content(@JvmField val i: Int) {
        fun b() = this
    }

    companion object {
        @JvmField val b = g_2(Content(0))
    }
}
