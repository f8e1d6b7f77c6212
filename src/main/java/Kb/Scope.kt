// Other names of the MVI core used by the merged lambda classes.
package Kb

/** The effect scope, with a = stateRunner, b = actionRunner, c = effectHandler. */
typealias u_2 = mvi.EffectScope

/** A reducer's result: effects and state. */
typealias s_2 = mvi.Transition<Any?, Any?>

/** The runtime view model, typed by the actions it takes; `e(action)` dispatches one. */
@Suppress("unused")
typealias RuntimeViewModel<T> = viewmodel.RuntimeViewModel

/** The same view model as the destination builders cast it. */
typealias t = viewmodel.RuntimeViewModel
