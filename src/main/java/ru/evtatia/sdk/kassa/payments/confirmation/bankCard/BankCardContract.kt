package ru.evtatia.sdk.kassa.payments.confirmation.bankCard

import ru.evtatia.sdk.kassa.payments.confirmation.PaymentStatus

/** The bank card confirmation's one state: the screen under the 3DS page. [a] is the one instance. */
data object h_2 {
    val a: h_2 get() = this
}

/** An action of the bank card confirmation. */
sealed class d_2

/** The user leaves the screen. */
data object a_2 : d_2()

/** Start: open the 3DS page at [a]. */
data class b_2(val a: String) : d_2()

/** The payment's status [b] once the 3DS page closed. */
data class c_2(val b: PaymentStatus) : d_2()
