package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

/** The passport sheet that offers a password reset: its message [a]. */
data class c_2(@JvmField val a: String?)
