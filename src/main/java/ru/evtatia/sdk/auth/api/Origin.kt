package ru.evtatia.sdk.auth.api

/** Where a sign-in was started from: the host's [clientId]. */
data class Origin(val clientId: String)
