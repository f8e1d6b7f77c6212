package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** What the country picker shows: the countries and the one chosen. */
data class b_2(val countries: List<CountryCallingCode>, val current: CountryCallingCode?)
