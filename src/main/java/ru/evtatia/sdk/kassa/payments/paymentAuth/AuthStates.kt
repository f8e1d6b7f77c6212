package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/** A state of the payment auth screen. */
abstract class AuthState

/** What the payment auth screen is asked to do. */
abstract class AuthAction

/** Authorise the payment of [amount] for the user, in the new or the legacy flow. */
data class AmountEvent(val amount: Amount, val isNewFlow: Boolean) : AuthAction()
