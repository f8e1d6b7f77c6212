package ru.evtatia.sdk.auth.finishing.success.presentation

/** A success with details: its title [a] and, if any, the details [b]. */
data class i_2(@JvmField val a: String, @JvmField val b: String? = null)
