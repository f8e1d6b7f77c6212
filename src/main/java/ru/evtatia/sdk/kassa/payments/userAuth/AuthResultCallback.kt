/*
 * Takes the values carried in result.b, turns them into one auth result and passes it to e on the
 * owner's view model. kind 0 reads a cryptogram. Any other kind reads an access token with
 * optional account and session extras.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.kassa.payments.metrics.MetricsParam

class AuthResultCallback(
    val owner: AuthContext,
    val kind: Int
) : h.b_2<h.a_2> {
    override fun a(result: h.a_2) {
        when (kind) {
            0 -> {
                // If result.b is null, the safe call yields null, so a missing intent and a
                // missing extra both end in CancelledResult.
                val cryptogram = result.b?.getStringExtra("cryptogram")
                if (cryptogram == null) {
                    (owner.viewModelLazy.value as Kb.t).e(CancelledResult)
                } else {
                    (owner.viewModelLazy.value as Kb.t).e(CryptogramResult(cryptogram))
                }
            }

            else -> {
                // Only accessToken decides success; userAccount and tmxSessionId may each be null
                // without cancelling.
                val accessToken = result.b?.getStringExtra("accessToken")
                if (accessToken == null) {
                    (owner.viewModelLazy.value as Kb.t).e(CancelledResult)
                } else {
                    (owner.viewModelLazy.value as Kb.t).e(
                        AccessTokenResult(
                            accessToken = accessToken,
                            userAccount = result.b?.getParcelableExtra<UserAccount>("userAccount"),
                            tmxSessionId = result.b?.getStringExtra("tmxSessionId"),
                            metrics = MetricsParam(0)
                        )
                    )
                }
            }
        }
    }
}
