/*
 * Sends one ConfirmationEffect to the alfapay screen through the reducer's context.actionRunner.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import common.UnmatchedStateException
import kotlin.coroutines.Continuation
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationEffect

/** The alfapay reducer's one-shot effects: [kind] picks the one sent to the screen. */
@Suppress("UNUSED_PARAMETER")
class u_2(
    private val reducer: AlfaPayConfirmReducer,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    /**
     * The effect is chosen when the lambda runs, not when it is built, so an unknown kind throws
     * UnmatchedStateException only on invocation.
     */
    override suspend fun invoke() = reducer.context.actionRunner(
        when (kind) {
            // Kinds 0 to 2 come from handleAlfapayAction. For example, status FAILED (ordinal 2)
            // maps to kind 2, which is NotPaid.
            0 -> ConfirmationEffect.Pending
            1 -> ConfirmationEffect.Paid
            2 -> ConfirmationEffect.NotPaid
            // Both kinds close: the reducer passes 5 when y_2 arrives in a_2, and 3 when it
            // arrives in K_2.
            3, 5 -> ConfirmationEffect.Close
            4 -> ConfirmationEffect.Restart
            else -> throw UnmatchedStateException()
        }
    )
}
