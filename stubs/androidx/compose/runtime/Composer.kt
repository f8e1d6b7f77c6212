// Stand-in for Compose runtime (androidx.compose.runtime): composables run as plain calls, with no
// compiler plugin. The composer keeps remembered values in slots taken in call order (so calling a
// screen again with the same composer recomposes it), resolves composition locals, owns the scope
// that effects run in, and records what the leaves show (text, enabled, click handler), so a test
// can read a screen and press its buttons. Nothing is drawn.
package androidx.compose.runtime

import android.content.Context
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class Composable

/** The composition of one screen; [context] answers LocalContext and resources. */
class Composer(val context: Context? = null, dispatcher: CoroutineContext = Dispatchers.Unconfined) {
    private var slots = ArrayList<Any?>()
    private var slot = 0
    private val groups = HashMap<List<Any?>, ArrayList<Any?>>()
    private val provided = ArrayList<ProvidedValue<*>>()
    private var content: (() -> Unit)? = null

    /** The scope LaunchedEffect and rememberCoroutineScope run in. */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /** What the last pass showed, in call order. */
    val nodes = ArrayList<Node>()

    /** One thing a leaf shows: its [kind], text, state and handlers. */
    class Node(
        val kind: String,
        var text: String? = null,
        val enabled: Boolean = true,
        val modifier: Modifier = Modifier,
        private val onClick: (() -> Unit)? = null,
        private val onValueChange: ((String) -> Unit)? = null,
        var label: String? = null,
        val error: String? = null,
    ) {
        /** Whether it holds other nodes (a button around its label): its text is theirs. */
        var group = false
            internal set

        /** Presses it: its own handler, else the clickable modifier's; nothing when disabled. */
        fun click() {
            val handler = onClick ?: modifier.onClick ?: error("$kind \"$text\" cannot be clicked")
            if (enabled) handler()
        }

        /** Whether it takes clicks: its own handler or a clickable modifier. */
        val clickable: Boolean get() = onClick != null || modifier.onClick != null

        /** Types [value] into a field. */
        fun input(value: String) = onValueChange!!.invoke(value)

        override fun toString() = "$kind($text)"
    }

    /** Runs [content] as one composition pass and returns this composer. */
    fun render(content: () -> Unit): Composer {
        this.content = content
        return recompose()
    }

    private var composing = false
    private var invalid = false

    /** Runs the last content again over the same slots. */
    fun recompose(): Composer {
        val previous = current
        current = this
        composing = true
        try {
            do {
                invalid = false
                slot = 0
                nodes.clear()
                restartScopes.clear()
                content!!()
            } while (invalid)
        } finally {
            composing = false
            current = previous
        }
        return this
    }

    /** A state the last pass read has changed: composes again (after the running pass, if any). */
    fun invalidate() {
        if (composing) invalid = true else if (content != null) recompose()
    }

    /** Every text the leaves show, in order. */
    val texts: List<String> get() = nodes.filter { !it.group }.mapNotNull { it.text }

    /** The node of [kind] (any when null) showing [text] or labelled with it. */
    fun node(text: String, kind: String? = null): Node = find(text) { kind == null || it.kind == kind }

    /** Presses the clickable thing showing [text]. */
    fun click(text: String) = find(text) { it.clickable }.click()

    /** The first leaf that shows [text] and passes [test], else the first node holding only it. */
    private fun find(text: String, test: (Node) -> Boolean): Node =
        nodes.sortedBy { it.group }.firstOrNull { (it.text == text || it.label == text) && test(it) }
            ?: error("nothing shows \"$text\" in $nodes")


    /** Stops the effects. */
    fun dispose() = scope.cancel()

    /** Records [node]; [content] runs inside it and its texts become the node's text. */
    fun record(node: Node, content: (() -> Unit)? = null): Node {
        nodes.add(node)
        if (content != null) {
            node.group = true
            val start = nodes.size
            content()
            if (node.text == null) node.text = nodes.subList(start, nodes.size).filter { !it.group }.mapNotNull { it.text }.joinToString(" ")
        }
        return node
    }

    /** The text [content] shows, taken out of the record (a field's label, a title slot). */
    fun textOf(content: (() -> Unit)?): String? {
        if (content == null) return null
        val start = nodes.size
        content()
        val shown = nodes.subList(start, nodes.size)
        return shown.mapNotNull { it.text }.joinToString(" ").also { shown.clear() }
    }

    // Slots, as compiled composables use them.

    fun rememberedValue(): Any? {
        if (slot == slots.size) slots.add(Empty)
        return slots[slot++]
    }

    fun updateRememberedValue(value: Any?) {
        slots[slot - 1] = value
    }

    /** Whether [value] differs from the one stored at this call the last time; stores it. */
    fun changed(value: Any?): Boolean {
        val stored = rememberedValue()
        if (stored != Empty && stored == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Boolean) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val stored = rememberedValue()
        if (stored !== Empty && stored === value) return false
        updateRememberedValue(value)
        return true
    }

    /** Nothing is skipped: content always runs. */
    val skipping: Boolean get() = false
    val inserting: Boolean get() = false

    fun skipToGroupEnd() {}
    fun startReplaceGroup(key: Int) {}
    fun endReplaceGroup() {}
    fun startReplaceableGroup(key: Int) {}
    fun endReplaceableGroup() {}
    fun end(isNode: Boolean) {}
    fun startRestartGroup(key: Int): Composer = this
    fun endRestartGroup(): ScopeUpdateScope = ScopeUpdateScope().also { restartScopes.add(it) }

    /** The restart scopes the last pass ended, in call order. */
    val restartScopes = ArrayList<ScopeUpdateScope>()

    /** Recomposes the group of [scope] alone, through the block its group left in it, as an invalidated scope is. */
    fun restart(scope: ScopeUpdateScope): Composer = render { scope.updateBlock!!(this, 0) }
    fun shouldExecute(parametersChanged: Boolean, flags: Int) = true

    /** Runs [content] over the slots of the group [keys] (kept apart from the call-order slots). */
    fun <T> keyed(keys: List<Any?>, content: () -> T): T {
        val outer = slots
        val outerSlot = slot
        slots = groups.getOrPut(keys) { ArrayList() }
        slot = 0
        try {
            return content()
        } finally {
            slots = outer
            slot = outerSlot
        }
    }

    /** The value of [local] here: the innermost provided one, else its default. */
    fun <T> consume(local: CompositionLocal<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (provided.lastOrNull { it.local === local }?.value as T?) ?: local.defaultValue()
    }

    internal fun <T> provide(values: Array<out ProvidedValue<*>>, content: () -> T): T {
        provided.addAll(values)
        try {
            return content()
        } finally {
            repeat(values.size) { provided.removeAt(provided.size - 1) }
        }
    }

    // The obfuscated spellings of the same members (ComposerImpl as the decompiled code calls it).
    fun W(key: Int) = startReplaceGroup(key)
    fun K(): Any? = rememberedValue()
    fun h0(value: Any?) = updateRememberedValue(value)
    fun p(isNode: Boolean) = end(isNode)
    fun h(value: Any?) = changedInstance(value)
    fun f(value: Any?) = changed(value)
    fun g(value: Any?) = changed(value)
    fun z(): Boolean = skipping
    fun Q() = skipToGroupEnd()
    fun <T> j(local: CompositionLocal<T>): T = consume(local)
    fun Y(key: Int): Composer = startRestartGroup(key)
    fun r(): ScopeUpdateScope? = endRestartGroup()

    /** The composite key's source (compositeKeyHash is T.hashCode()). */
    val T: Any get() = this

    // An inlined layout's node calls (startReusableNode, inserting, createNode, useNode,
    // currentCompositionLocalMap): no node tree here, its leaves record themselves.
    fun a0() {}
    val S: Boolean get() = inserting
    fun k(factory: Any?) {}
    fun k0() {}
    fun l(): Any? = provided.toList()

    companion object {
        /** The value an unused slot holds. */
        @JvmField val Empty = Any()

        /** The same, as ComposerImpl's obfuscated holder names it. */
        @JvmStatic val a: Any get() = Empty

        /** The composer of the pass that is running. */
        @JvmStatic var current: Composer? = null
            internal set
    }
}

/** The composer of the running pass. */
val currentComposer: Composer get() = Composer.current ?: error("not in a composition")

/** What endRestartGroup gives: it keeps the block that recomposes the group ([Composer.restart] calls it). */
class ScopeUpdateScope {
    @JvmField var updateBlock: ((Composer, Int) -> Unit)? = null

    fun updateScope(block: (Composer, Int) -> Unit) {
        updateBlock = block
    }

    /** The block as compiled code sets it: a (composer, changed) lambda object. */
    @Suppress("UNCHECKED_CAST")
    var d: Any?
        get() = updateBlock
        set(value) = updateScope { c, changed -> (value as (Any?, Any?) -> Any?)(c, changed) }
}
