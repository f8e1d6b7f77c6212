/*
 * Singleton loading state whose toString returns the fixed text State.Loading.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class Loading extends AuthState {
    public static final Loading INSTANCE = new Loading();

    @Override
    public final String toString() {
        return "State.Loading";
    }
}
