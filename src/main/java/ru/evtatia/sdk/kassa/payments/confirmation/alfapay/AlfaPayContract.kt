package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.confirmation.PaymentStatus

/** A state of the alfapay confirmation, which pays in the bank's app opened by a link. */
sealed class b_2

/** Nothing is open: the screen waits for a link or a result. [a] is the one instance. */
data object a_2 : b_2() {
    val a: a_2 get() = this
}

/** The bank's app was opened with the link [a]. The screen does not change while it is. */
data class K_2(val a: String) : b_2()

/** Getting the link failed with [a]; the screen shows it and offers a retry. */
data class L_2(val a: Throwable) : b_2()

/** An action of the alfapay confirmation. */
sealed class E_2

/** The user leaves the screen. */
data object y_2 : E_2()

/** The link [a] is ready: open the bank's app with it. */
data class A_2(val a: String) : E_2()

/** Getting the link failed with [a]. */
data class z_2(val a: Throwable) : E_2()

/** The bank's app could not open the link. */
data object B_2 : E_2()

/** The payment's status [b] once the bank's app returned. */
data class C_2(val b: PaymentStatus) : E_2()

/** Retry after a failure. */
data object D_2 : E_2()
