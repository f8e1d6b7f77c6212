package ru.evtatia.sdk.auth.waitConfirm.presentation

/** What the wait-confirm sheet tells: the server still processes the request; it can be sent again after [retryAfter] ms. */
data class WaitConfirmParams(val retryAfter: Int?)
