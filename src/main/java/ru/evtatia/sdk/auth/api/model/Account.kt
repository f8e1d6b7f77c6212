package ru.evtatia.sdk.auth.api.model

/** An account the user can sign in to: its name, logo and the services it has. */
data class Account(val title: String, val logoUrl: String?, val services: List<String> = emptyList())
