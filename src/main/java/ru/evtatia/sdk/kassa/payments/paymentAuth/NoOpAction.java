/*
 * Stateless AuthAction, shared through its single INSTANCE field.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class NoOpAction extends AuthAction {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
