package ru.evtatia.sdk.auth.api.oauth.domain

/**
 * Request model for process creation
 *
 * @property clientId client id
 */
internal data class CreateProcessRequestApi(val clientId: String)
