package ru.evtatia.sdk.auth.finishing.success.presentation

/** What a success screen says: its [title] and, if any, its [description]. */
data class SuccessState(val title: String, val description: String? = null)
