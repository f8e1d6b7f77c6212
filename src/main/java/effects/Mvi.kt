// Other names of the MVI core's classes (see mvi/StateWithEffects.kt).
package effects

typealias EffectAccumulator<S> = mvi.StateWithEffects<S, Any?>
typealias EffectHandler = mvi.EffectHandler
typealias ReducerResult = mvi.Transition<Any?, Any?>
