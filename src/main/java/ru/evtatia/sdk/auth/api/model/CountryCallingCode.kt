package ru.evtatia.sdk.auth.api.model

/** A country a phone number can be entered for: its region code, dialling prefix and name. */
data class CountryCallingCode(
    val countryCode: String,
    val phonePrefix: String,
    val title: String,
)
