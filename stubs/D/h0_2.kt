// Stand-in for Compose foundation's cursor drawing lambda (drawWithContent's block): it holds what
// the cursor is drawn from; nothing is drawn here.
package D

class h0_2(
    @JvmField val cursorAnimation: V.k_2,
    @JvmField val offsetMapping: f1.p_2,
    @JvmField val value: f1.w_2,
    @JvmField val state: M.f0_2,
    @JvmField val brush: x0.F_2,
    kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}
