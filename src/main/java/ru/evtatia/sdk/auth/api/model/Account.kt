package ru.evtatia.sdk.auth.api.model

/** One of the accounts a process may go on with: its [uid], the [title] it is shown by, its logo and services. */
data class Account(val uid: String, val title: String, val logoUrl: String? = null, val services: List<String> = emptyList())
