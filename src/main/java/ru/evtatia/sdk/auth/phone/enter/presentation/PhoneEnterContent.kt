package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * The information necessary for display on the screen
 *
 * @param selectedCountry country information for entering a mobile phone
 * @param predefinedPhone predefined phone number
 * @param isProgress flag for a request in progress
 */
internal data class PhoneEnterContent(
    val selectedCountry: CountryCallingCode,
    val predefinedPhone: String?,
    val isProgress: Boolean
) : PhoneEnterState
