package ru.evtatia.sdk.two_fa.api.method

import ru.evtatia.sdk.two_fa.api.model.ApiSessionType

/** Body of auth/session/start. */
data class StartAuthSessionApiRequest(val processId: String, val sessionType: ApiSessionType)

/** Body of auth/session/confirm. */
data class ConfirmAuthSessionApiRequest(val processId: String, val code: String)

/** What auth/session/confirm answers: the token that proves the confirmation. */
data class ConfirmAuthSessionApiResponse(val authSessionToken: String)

/** Body of auth/session/check. */
data class CheckAuthSessionApiRequest(val processId: String, val authSessionToken: String)
