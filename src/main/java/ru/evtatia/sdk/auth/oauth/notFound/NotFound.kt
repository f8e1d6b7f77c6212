package ru.evtatia.sdk.auth.oauth.notFound

/** The OAuth "account not found" screen's state. */
sealed class NotFoundState

/** The screen's first state: the choices are shown. */
data object NotFoundContent : NotFoundState()

/** A choice is being sent. */
data object NotFoundLoading : NotFoundState()

/** Sending the choice failed. */
data object NotFoundFailure : NotFoundState()
