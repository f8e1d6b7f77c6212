package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.kassa.payments.metrics.MetricsParam

/** The user left the auth without a result. */
object CancelledResult

/** The payment [cryptogram] an auth of kind 0 hands back. */
data class CryptogramResult(val cryptogram: String)

/** The auth SDK signed the user in: their [accessToken], the account chosen and the session id. */
data class AccessTokenResult(
    val accessToken: String,
    val userAccount: UserAccount?,
    val tmxSessionId: String?,
    val metrics: MetricsParam,
)
