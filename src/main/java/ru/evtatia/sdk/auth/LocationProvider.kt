/*
 * Keeps process-wide location state: one header manager, built and given an initial header update
 * on first request, and an optional location service that stays null until initLocationService
 * sets it.
 */
package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.location.LocationHeaderHolder
import ru.evtatia.sdk.auth.location.LocationHeaderManager

internal object LocationProvider {

    /**
     * Built by lazy, which synchronizes by default, so concurrent first calls share one instance.
     */
    private val headerManager: LocationHeaderManager by lazy { createHeaderHolder() }

    private fun createHeaderHolder(): LocationHeaderHolder = LocationHeaderHolder()
        .apply {
            updateLocationHeader("")
        }

    fun provideLocationHeaderManager(): LocationHeaderManager {
        return headerManager
    }

    var locationService: LocationService? = null
        private set

    fun initLocationService(service: LocationService) {
        locationService = service
    }
}
