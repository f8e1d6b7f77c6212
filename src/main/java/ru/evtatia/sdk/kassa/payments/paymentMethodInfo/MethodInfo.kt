package ru.evtatia.sdk.kassa.payments.paymentMethodInfo

import ru.evtatia.sdk.kassa.payments.model.OptionSelection
import ru.evtatia.sdk.kassa.payments.model.PaymentSession
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionSelectionHolder

/** Keeps the chosen option for the payment method's screen. */
class MethodInfoSaver(private val holder: OptionSelectionHolder) {
    suspend fun save(selection: OptionSelection?) {
        holder.selection = selection
    }
}

/** The chosen option, for the payment method's screen. */
class MethodInfoLoader(private val holder: OptionSelectionHolder) {
    suspend fun load(default: OptionSelection?): OptionSelection? = holder.selection ?: default
}

/** Whether the user is signed in for this payment (saved cards need it). */
class SessionCheck {
    suspend fun check(session: PaymentSession?): Boolean = session?.userAuthToken != null
}
