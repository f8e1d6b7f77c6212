package ru.evtatia.sdk.core_api

/** A process API's answer that asks the caller to wait [retryAfter] seconds. */
data class ProcessApiResponseBody(val retryAfter: Long?)
