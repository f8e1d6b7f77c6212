package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.api.Origin

/** The API's origin of a sign-in started for the client [origin]. */
object OriginMapper {
    fun map(origin: String) = Origin(origin)
}
