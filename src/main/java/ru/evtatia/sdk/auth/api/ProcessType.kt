package ru.evtatia.sdk.auth.api

/** The kind of sign-in process the server runs. */
enum class ProcessType {
    LOGIN,
    PASSWORD_RECOVERY,
    CHANGE_PASSWORD,
    CHANGE_PHONE,
    REGISTRATION,
    ENROLLMENT,
}
