package ru.evtatia.sdk.auth.qrAuth.navigation

import ru.evtatia.sdk.auth.api.model.Failure

/** The QR sign-in screens' routes. */
sealed class QrAuthRoute {
    /** The sign-in the QR code asks for (Config.qrAuthConfig), to confirm. */
    data object AuthInfo : QrAuthRoute()

    data object AuthSuccess : QrAuthRoute()

    data class AuthFailure(val failure: Failure) : QrAuthRoute()
}
