/*
 * Sends one ConfirmationEffect to the bank card screen through the reducer's context.actionRunner.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.bankCard.impl

import common.UnmatchedStateException
import kotlin.coroutines.Continuation
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationEffect
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.BankCardConfirmReducer

/** The bank card reducer's one-shot effects: [kind] picks the one sent to the screen. */
@Suppress("UNUSED_PARAMETER")
class a_2(
    private val reducer: BankCardConfirmReducer,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    /**
     * The kind is matched only when the lambda runs, so a bad kind fails at invocation.
     */
    override suspend fun invoke() = reducer.context.actionRunner(
        when (kind) {
            // Kinds 0 to 2 follow the reducer's ordinal mapping: PENDING gives 0, SUCCEEDED or
            // WAITING_FOR_CAPTURE gives 1, and CANCELED or FAILED gives 2.
            0 -> ConfirmationEffect.Pending
            1 -> ConfirmationEffect.Paid
            2 -> ConfirmationEffect.NotPaid
            // Kind 3 is sent when the user leaves with action a_2. There is no Restart kind here,
            // so 4 and above throw.
            3 -> ConfirmationEffect.Close
            else -> throw UnmatchedStateException()
        }
    )
}
