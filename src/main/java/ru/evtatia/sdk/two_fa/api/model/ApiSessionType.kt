package ru.evtatia.sdk.two_fa.api.model

/** Session types as the API names them: the same names as the domain's SessionType. */
enum class ApiSessionType { SMS, EMAIL, CALL, UNKNOWN_ENUM }
