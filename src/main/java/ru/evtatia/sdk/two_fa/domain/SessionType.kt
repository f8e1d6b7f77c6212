package ru.evtatia.sdk.two_fa.domain

/** The ways a 2FA code reaches the user; UNKNOWN_ENUM stands for a type this SDK does not know. */
enum class SessionType { SMS, EMAIL, CALL, UNKNOWN_ENUM }
