package ru.evtatia.sdk.auth

/** The host's location service, as it hands it to the SDK ([LocationProvider.initLocationService]). */
interface LocationService
