/*
 * Error view state that carries a failure message and whether a social-account sign-in caused it.
 */
package ru.evtatia.sdk.auth.loading.presentation

internal data class LoadingErrorState(
    val failure: String,
    val isSocialAccountFailure: Boolean
) : LoadingViewState {

    override fun toString(): String =
        "Error(failure=$failure, isSocialAccountFailure=$isSocialAccountFailure)"
}
