package ru.evtatia.sdk.auth.qrAuth.info

/** The QR sign-in info screen's first state. */
data object QrInfoState
