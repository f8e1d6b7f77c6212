package ru.evtatia.sdk.auth.phone.countries

import java.util.Locale
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.utils.phoneNumberUtil

/**
 * The countries a phone can be entered for: every region libphonenumber knows (the field checks
 * the number by the same region), with its calling code and its Russian name, by name.
 */
fun phoneCountries(): List<CountryCallingCode> = phoneNumberUtil.supportedRegions
    .map { CountryCallingCode(it, "+${phoneNumberUtil.getCountryCodeForRegion(it)}", Locale("", it).getDisplayCountry(RUSSIAN)) }
    .sortedBy { it.title }

private val RUSSIAN = Locale("ru")
