package ru.evtatia.sdk.auth.location

/**
 * Стандартная реализация [LocationHeaderManager], хранящая последний переданный заголовок.
 */
class LocationHeaderHolder : LocationHeaderManager {

    /**
     * Null until the first update. Each update overwrites the previous header.
     */
    private var header: String? = null

    override fun getLocationHeader(): String? = header

    override fun updateLocationHeader(header: String) {
        this.header = header
    }
}
