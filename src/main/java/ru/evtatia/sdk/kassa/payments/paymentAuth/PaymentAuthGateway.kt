/*
 * Checks user tokens against the payment API on the IO dispatcher. authorize stores a token on the
 * session only once the server accepts it, and validate re-checks the token already stored there.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.api.PaymentApiException
import ru.evtatia.sdk.kassa.payments.model.PaymentSession

/** The [AuthGateway] over the provider's server: a session takes the user's token once the server accepts it. */
class PaymentAuthGateway(private val api: PaymentApi) : AuthGateway {
    /**
     * A null token gives false without any server call.
     */
    override suspend fun authorize(paymentSession: PaymentSession, token: String?): Any? =
        token != null && accepted(token).also { if (it) paymentSession.userAuthToken = token }

    override suspend fun validate(paymentSession: PaymentSession): Any? = paymentSession.userAuthToken?.let { accepted(it) } ?: false

    /**
     * A PaymentApiException counts as refused, and any other exception reaches the caller.
     */
    private suspend fun accepted(token: String) = withContext(Dispatchers.IO) {
        try {
            api.authorizeUser(token)
            true
        } catch (e: PaymentApiException) {
            false
        }
    }
}
