package ru.evtatia.sdk.auth.oauth.failure.presentation

/** What the OAuth-failure screen shows; it has nothing that changes. */
data object OauthFailureViewState
