package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable

/** Where the payment provider's server is: [apiHost], the [defaultHost] unless set. */
data class TestParameters(val apiHost: String = defaultHost) : Serializable {
    companion object {
        /** The server the checkout talks to; a test points it at its stand-in. */
        @JvmStatic var defaultHost = "https://payment.evtatia.ru/api/v3/"
    }
}
