/*
 * Two suspending operations on a PaymentSession, authorize with a token and validate, each written
 * in continuation-passing form and returning Object.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;

import ru.evtatia.sdk.kassa.payments.model.PaymentSession;

public interface AuthGateway {
    Object authorize(PaymentSession paymentSession, String token, Continuation continuation);

    Object validate(PaymentSession paymentSession, Continuation continuation);
}
