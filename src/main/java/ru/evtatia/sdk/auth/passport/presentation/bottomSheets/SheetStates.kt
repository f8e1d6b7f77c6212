package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

/** A passport sheet with its message [a]. */
data class a_2(@JvmField val a: String?)

/** The passport sheet with the terms of service [a]. */
data class b_2(@JvmField val a: String)

/** A passport sheet with its content text [a]. */
data class e_2(@JvmField val a: String)
