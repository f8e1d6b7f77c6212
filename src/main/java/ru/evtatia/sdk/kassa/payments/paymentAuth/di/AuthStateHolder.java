/*
 * Keeps only the token in memory for AuthViewCallbacks; reset and setEnabled do nothing, so the
 * token stays until setToken replaces it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth.di;

import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthViewCallbacks;

public final class AuthStateHolder implements AuthViewCallbacks {
    /**
     * Starts as null, so getToken returns null until setToken is called.
     */
    public String token;

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setToken(String token) {
        this.token = token;
    }
}
