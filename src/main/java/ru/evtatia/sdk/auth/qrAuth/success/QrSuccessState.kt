package ru.evtatia.sdk.auth.qrAuth.success

/** The QR sign-in success screen's only state. */
data object QrSuccessState
