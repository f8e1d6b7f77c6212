package ru.evtatia.sdk.auth.qrAuth.info

/** The QR sign-in info screen's first state. */
data object QrInfoState

/** The confirmation is being sent. */
data object QrInfoProgress

/** Confirm the QR sign-in [code]. */
data class QrInfoConfirm(val code: String)

/** The server signed the other session in. */
data object QrInfoConfirmed

/** The confirmation failed with [failure]. */
data class QrInfoFailed(val failure: ru.evtatia.sdk.auth.api.model.Failure)
