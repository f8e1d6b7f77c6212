package ru.evtatia.sdk.auth.finishing.failure.presentation

/**
 * Content state of the failure screen: the failure text and whether a support button is offered.
 */
internal data class FailureContent(val showSupportButton: Boolean, val failure: String) : FailureState {
    override fun toString(): String = "Content(showSupportButton=$showSupportButton, failure=$failure)"
}
