package ru.evtatia.sdk.auth.location

/** Keeps the location header the registration start sends. */
interface LocationHeaderManager {
    fun getLocationHeader(): String?

    fun updateLocationHeader(header: String)
}
