// Stand-in for Compose ui's ComposeUiNode companion under its obfuscated names: the node factory
// and the setters an inlined layout hands to the updater (nothing is laid out here).
package P0

object j_2 {
    /** ComposeUiNode.Companion. */
    @JvmField val N: Any = i_2
}

object i_2 {
    @JvmField val b: () -> Any = { Any() }
    @JvmField val c: Function2<Any?, Any?, Unit> = { _, _ -> }
    @JvmField val e: Function2<Any?, Any?, Unit> = { _, _ -> }
    @JvmField val f: Function2<Any?, Any?, Unit> = { _, _ -> }
    @JvmField val i: Function2<Any?, Any?, Unit> = { _, _ -> }
}
