/*
 * Keeps layout settings and chooses between a base state and an override state, attaching the node
 * held by the active state as a delegate. innerNode, created once in A0, receives every setting
 * through U0. dispatchVersion, S and j0 each push the settings again after a change.
 * dispatchVersion and j0 also detach and re-attach the delegate when the choice of state or the
 * looked-up source changes, and B0 detaches it.
 */
package app.dispatch2

class LayoutDirectionNode : P0.m_2(), P0.k_2, P0.n0_2 {
    var alignment: D.n_2? = null
    var density: D.N0_2? = null
    var orientation: D.q0_2? = null
    var reverse = false
    var rtl = false
    var contentPadding: E.i_2? = null
    var overrideState: B.u_2? = null
    var hasOverride = false
    var baseState: B.u_2? = null
    var innerNode: D.M0_2? = null
    var attachedTarget: P0.l? = null
    var cachedSource: B.v_2? = null

    fun dispatchVersion(baseState: B.u_2?, alignment: D.n_2?, orientation: D.q0_2?,
                        density: D.N0_2?, contentPadding: E.i_2?, hasOverride: Boolean, reverse: Boolean) {
        this.density = density; this.orientation = orientation
        val hasOverrideChanged = this.hasOverride != hasOverride
        if (hasOverrideChanged) this.hasOverride = hasOverride
        val baseStateChanged = this.baseState != baseState
        if (baseStateChanged) this.baseState = baseState
        // Re-attaches when hasOverride flips, or when baseState changes while the override is off.
        // A new baseState with hasOverride true keeps the current delegate.
        if (hasOverrideChanged || (baseStateChanged && !hasOverride)) {
            val target = attachedTarget
            if (target != null) J0(target)
            attachedTarget = null; attachTarget()
        }
        this.reverse = reverse; this.alignment = alignment; this.contentPadding = contentPadding
        rtl = computeRtl()
        innerNode?.U0(if (this.hasOverride) overrideState else this.baseState,
            alignment, orientation, density, contentPadding, reverse, rtl)
    }
    /**
     * True unless the direction is Rtl with a non-Vertical orientation, so Rtl with Vertical gives
     * true. While n is false the direction counts as Ltr, so the result is true.
     */
    fun computeRtl(): Boolean =
        (if (n) P0.f_2.v(this).y else n1.m_2.Ltr) != n1.m_2.Rtl || orientation == D.q0_2.Vertical
    override fun S() {
        val rtl = computeRtl()
        if (this.rtl != rtl) {
            this.rtl = rtl
            dispatchVersion(if (hasOverride) overrideState else baseState,
                alignment, orientation, density, contentPadding, hasOverride, reverse)
        }
    }
    override fun j0() {
        val currentSource = P0.f_2.i(this, B.H0_2.a) as B.v_2?
        if (currentSource != cachedSource) {
            // overrideState is cleared here; kind 0 of DispatchFunction is what sets it again from
            // the lookup.
            cachedSource = currentSource; overrideState = null
            val target = attachedTarget
            if (target != null) J0(target)
            attachedTarget = null; attachTarget()
            innerNode?.U0(if (hasOverride) overrideState else baseState,
                alignment, orientation, density, contentPadding, reverse, rtl)
        }
    }
    override fun x0() = false
    override fun A0() {
        rtl = computeRtl()
        attachTarget()
        if (innerNode == null) {
            val m0 = D.M0_2(if (hasOverride) overrideState else baseState,
                alignment, orientation, density, contentPadding, reverse, rtl)
            I0(m0); innerNode = m0
        }
    }
    // Delegates to the node of the current state unless it is already attached.
    fun attachTarget() {
        val target = attachedTarget
        if (target == null) {
            if (hasOverride) P0.f_2.r(this, DispatchFunction(this, 0))
            val entry = if (hasOverride) overrideState else baseState
            if (entry != null) {
                val node = entry.i
                if (!node.a.n) { I0(node); attachedTarget = node; return }
            }
        } else if (!(target as q0.p_2).a.n) I0(target)
    }
    override fun B0() {
        // attachedTarget is kept, so a later attachTarget takes its else branch and calls I0 on
        // the same node again when its a.n is false.
        val target = attachedTarget
        if (target != null) J0(target)
    }
}
