package ru.evtatia.sdk.auth.acceptTerms.presentation

/** The accept-terms content's view state: whether the acceptance is being sent ([a]). */
data class f_2(@JvmField val a: Boolean)
