package ru.evtatia.sdk.auth.qrAuth.info.presentation

/** What the QR sign-in info screen shows: whether the confirmation is being sent. */
data class QrAuthInfoPresenter(val isLoading: Boolean)
