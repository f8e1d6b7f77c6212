/*
 * Lets auth code read and set the token, reset, and toggle enabling.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public interface AuthViewCallbacks {
    String getToken();

    void reset();

    void setEnabled(boolean enabled);

    void setToken(String token);
}
