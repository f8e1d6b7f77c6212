package ru.evtatia.sdk.auth

import java.io.Serializable

/** A QR sign-in as the host read it from the QR code: the sign-in [code] the server issued and the [serviceName] that asks for it. */
data class QrAuthConfig(val code: String, val serviceName: String) : Serializable
