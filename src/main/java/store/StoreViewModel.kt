package store

import kotlinx.coroutines.flow.Flow
import viewmodel.RuntimeViewModel

/**
 * A screen's [RuntimeViewModel] as the screen sees it: [states] its view states, [effects] the
 * one-shot effects the entry leaves to the screen, [errors] what its effects threw; actions go to
 * the view model.
 */
class StoreViewModel<S, A, E>(private val model: RuntimeViewModel, val states: Flow<S>, val effects: Flow<E>) {
    val errors: Flow<Throwable> get() = model.errors

    fun handleAction(action: A) = model.dispatch(action)
}
