package mvi

/**
 * The state a reducer moves to and the effects it asks for, in order. An effect is a suspend
 * function that the runtime runs after the transition; an action it returns is reduced next.
 */
class StateWithEffects<S, E>(@JvmField var state: S) {
    @JvmField val effects: MutableList<Any?> = ArrayList()

    /** The name the auth screens' first transitions read the effects under. */
    val actions: MutableList<Any?> get() = effects
}

/** A reducer's result: the effects to run and the next state. */
class Transition<out S, out E>(val effects: List<Any?>, val state: S)

typealias EffectAccumulator<S> = StateWithEffects<S, Any?>
typealias ReducerResult = Transition<Any?, Any?>
typealias ReduceResult = Transition<Any?, Any?>

/** Publishes a state to the view. */
class StateEffectRunner(private val publish: (Any?) -> Unit) {
    suspend operator fun invoke(state: Any?) = publish(state)
}

/** Sends a one-shot effect (a message, a navigation) to the view. */
class ActionEffectRunner(private val send: suspend (Any?) -> Unit) {
    suspend operator fun invoke(effect: Any?) = send(effect)
}

/** The effect that does nothing: what a reducer asks for when an action changes nothing. */
class EffectHandler : suspend () -> Unit {
    override suspend fun invoke() {}
}

typealias Noop = EffectHandler

/** What reducers and effects are built from: the view model's runners and its no-op effect. */
class EffectScope(
    @JvmField val stateRunner: StateEffectRunner,
    @JvmField val actionRunner: ActionEffectRunner,
    @JvmField val effectHandler: EffectHandler,
) {
    val runner: StateEffectRunner get() = stateRunner
    val a: StateEffectRunner get() = stateRunner
    val b: ActionEffectRunner get() = actionRunner
    val c: EffectHandler get() = effectHandler
}

/** A screen's transition function: (state, action) to its Transition. */
typealias Reducer = (Any?, Any?) -> Any?
