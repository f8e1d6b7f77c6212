package ru.evtatia.sdk.auth.oauth.notFound.presentation

/** What the "account not found" screen shows: whether a failure is shown and whether a request runs. */
data class NotFoundViewState(val isFailure: Boolean, val isLoading: Boolean)
