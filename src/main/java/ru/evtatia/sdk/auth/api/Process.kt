package ru.evtatia.sdk.auth.api

/** A sign-in process as the server returns it: its id and its kind. */
interface Process {
    val processId: String
    val processType: ProcessType
}
