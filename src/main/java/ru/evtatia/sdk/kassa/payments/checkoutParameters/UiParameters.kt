package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable

/** The accent colour of the payment screens, as an ARGB int. */
data class ColorScheme(val primaryColor: Int) : Serializable

data class UiParameters(val showLogo: Boolean, val colorScheme: ColorScheme) : Serializable
