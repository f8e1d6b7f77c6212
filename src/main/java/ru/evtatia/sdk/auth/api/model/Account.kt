package ru.evtatia.sdk.auth.api.model

/** An account the user can sign in to: its name, logo and the services it has, and the [uid] it is chosen by. */
data class Account(val title: String, val logoUrl: String?, val services: List<String> = emptyList(), val uid: String)
