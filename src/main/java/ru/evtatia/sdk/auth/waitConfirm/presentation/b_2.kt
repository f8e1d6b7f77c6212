package ru.evtatia.sdk.auth.waitConfirm.presentation

/** What the other wait-confirm sheet tells: the server's message [a]. */
data class b_2(@JvmField val a: String)
