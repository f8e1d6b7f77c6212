package ru.evtatia.sdk.auth.passport

/** The user's [accessToken], for the new auth flow. */
data class NewFlowTokenEvent(val accessToken: String)

/** The user's [accessToken], for the legacy auth flow. */
data class LegacyFlowTokenEvent(val accessToken: String)
