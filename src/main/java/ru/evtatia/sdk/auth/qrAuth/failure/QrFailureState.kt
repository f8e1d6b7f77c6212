package ru.evtatia.sdk.auth.qrAuth.failure

/** The QR sign-in failure screen's only state. */
data object QrFailureState
