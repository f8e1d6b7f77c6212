package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The country picker's state: the countries to choose from. */
data class c_2(@JvmField val countries: List<CountryCallingCode>)
