// Stand-in for Compose runtime's state, remember, effects and composition locals (see Composer.kt):
// plain values and calls on the current composer; a state write does not recompose by itself.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class PlainState<T>(override var value: T) : MutableState<T> {
    override fun toString() = "MutableState($value)"
}

fun <T> mutableStateOf(value: T): MutableState<T> = PlainState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

@Suppress("UNCHECKED_CAST")
private fun <T> Composer.cache(invalid: Boolean, calculation: () -> T): T {
    val stored = rememberedValue()
    if (!invalid && stored !== Composer.Empty) return stored as T
    return calculation().also { updateRememberedValue(it) }
}

/** The value [calculation] gave at this call the first time. */
@Composable
fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1), calculation) }

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1) or changed(key2), calculation) }

/** Computed again when any of [keys] changed since the last pass. */
@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.run { cache(keys.map { changed(it) }.any { it }, calculation) }

/** The composer's own scope. */
@Composable
fun rememberCoroutineScope(): CoroutineScope = currentComposer.run { cache(false) { scope } }

/** Runs [block] in the composer's scope the first time, and again (cancelling the last run) when a key changes. */
@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    val invalid = keys.map { composer.changed(it) }.any { it }
    val running = composer.rememberedValue()
    if (invalid || running === Composer.Empty) {
        (running as? Job)?.cancel()
        composer.updateRememberedValue(composer.scope.launch(block = block))
    }
}

/** The flow's latest value as a state; a new value composes the screen again. */
@Composable
fun <T : R, R> kotlinx.coroutines.flow.Flow<T>.collectAsState(initial: R): State<R> {
    val composer = currentComposer
    val state = remember { mutableStateOf(initial) }
    LaunchedEffect(this) {
        collect {
            if (it != state.value) {
                state.value = it
                composer.invalidate()
            }
        }
    }
    return state
}

@Composable
fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsState(): State<T> = collectAsState(value)

/** Runs [block] with remembered values of its own, kept for these [keys]. */
@Composable
fun <T> key(vararg keys: Any?, block: @Composable () -> T): T = currentComposer.keyed(keys.toList(), block)

/** Runs [effect] after every pass (here: at once). */
@Composable
fun SideEffect(effect: () -> Unit) = effect()

/** A value looked up through the composer; [defaultValue] answers where none is provided. */
open class CompositionLocal<T>(internal val defaultValue: () -> T) {
    val current: T
        @Composable get() = currentComposer.consume(this)
}

class ProvidableCompositionLocal<T>(defaultValue: () -> T) : CompositionLocal<T>(defaultValue) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

/** Runs [content] with [values] provided. */
@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    currentComposer.provide(values, content)
