package ru.evtatia.sdk.two_fa.repository

/** What auth/session/check answers: the session's status. */
data class AuthCheckSuccessResponse(val status: String?)
