package mvi

/** A view model that takes the view's actions. */
interface ActionViewModel {
    fun handleAction(action: Any?)
}
