/*
 * Singleton AuthAction whose toString returns the fixed text Action.ProcessAuthSuccess.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ProcessAuthSuccess extends AuthAction {
    public static final ProcessAuthSuccess INSTANCE = new ProcessAuthSuccess();

    @Override
    public final String toString() {
        return "Action.ProcessAuthSuccess";
    }
}
