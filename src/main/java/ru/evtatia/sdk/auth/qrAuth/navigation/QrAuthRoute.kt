package ru.evtatia.sdk.auth.qrAuth.navigation

import ru.evtatia.sdk.auth.api.model.Failure

/** The QR sign-in screens' routes. */
sealed class QrAuthRoute {
    data class AuthFailure(val failure: Failure) : QrAuthRoute()
}
