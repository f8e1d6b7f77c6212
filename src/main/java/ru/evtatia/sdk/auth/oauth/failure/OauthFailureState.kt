package ru.evtatia.sdk.auth.oauth.failure

/** The OAuth-failure screen's only state. */
data object OauthFailureState
