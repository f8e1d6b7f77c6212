package ru.evtatia.sdk.two_fa.emailConfirm.impl

/** The process whose code was sent to [email]. */
data class EmailConfirmParams(val processId: String, val email: String)
