package ru.evtatia.sdk.auth.finishing.failure

/** The finishing-failure screen's state: whether the result is open. */
data class k_2(val openResult: Boolean)
