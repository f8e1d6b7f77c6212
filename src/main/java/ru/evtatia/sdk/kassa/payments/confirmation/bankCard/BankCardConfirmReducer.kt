/*
 * Reduces the bank card confirmation: invoke casts its arguments to h_2 and d_2, and
 * reduceBankCard branches on the action's class. Each branch fills an EffectAccumulator through
 * a_2.H or a_2.O with one or two effect objects and returns the accumulator's effects and state as
 * a ReducerResult. An unmatched action or payment status throws UnmatchedStateException.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.bankCard

import common.UnmatchedStateException
import core.Reducer
import effect.EffectAccumulator
import effect.EffectHandler
import effect.ReducerResult
import mvi.EffectScope

// Reducer for the bank card confirmation flow. The effects it adds reach the screen through
// context's runners.
class BankCardConfirmReducer(
    val context: EffectScope,
    val effectHandler: Any
) :
    Reducer {

    /** The flow's transition: [state] is h_2, [action] a d_2. */
    override fun invoke(state: Any?, action: Any?): Any? = reduceBankCard(state as h_2, action as d_2)

    private fun reduceBankCard(state: h_2, action: d_2): ReducerResult = when (action) {
        is ru.evtatia.sdk.kassa.payments.confirmation.bankCard.b_2 -> {
            // The start keeps the incoming state. The first effect object captures the accumulator
            // (kind 18), and the second captures the action with its 3DS url (kind 19).
            val accumulator = EffectAccumulator(state)
            android.support.v4.media.session.a_2.H(
                accumulator,
                ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, accumulator, null, 18)
            )
            android.support.v4.media.session.a_2.H(
                accumulator,
                ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 19)
            )
            ReducerResult(accumulator.effects, accumulator.state)
        }

        is ru.evtatia.sdk.kassa.payments.confirmation.bankCard.a_2 -> {
            val accumulator = EffectAccumulator(state)
            // effectHandler is typed Any, so a value that is not an EffectHandler throws
            // ClassCastException here when the user leaves.
            android.support.v4.media.session.a_2.H(accumulator, effectHandler as EffectHandler)
            android.support.v4.media.session.a_2.O(
                accumulator,
                ru.evtatia.sdk.kassa.payments.confirmation.bankCard.impl.a_2(this, null, 3)
            )
            ReducerResult(accumulator.effects, accumulator.state)
        }

        is ru.evtatia.sdk.kassa.payments.confirmation.bankCard.c_2 -> {
            // Ordinals follow PaymentStatus's declaration order: 0 SUCCEEDED, 1 CANCELED, 2
            // FAILED, 3 PENDING, 4 WAITING_FOR_CAPTURE. CANCELED and FAILED pass kind 2, PENDING
            // passes kind 0, and the other two pass kind 1, so reordering that enum changes the
            // branch a status takes.
            val ordinal = action.b.ordinal
            // Every status resets to h_2's one instance, so the incoming state is never carried
            // into the result.
            val initialState = h_2.a
            // Steps with ordinals 0 and 4 share the same effect.
            when (ordinal) {
                1, 2 -> {
                    val accumulator = EffectAccumulator(initialState)
                    android.support.v4.media.session.a_2.O(
                        accumulator,
                        ru.evtatia.sdk.kassa.payments.confirmation.bankCard.impl.a_2(this, null, 2)
                    )
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                3 -> {
                    val accumulator = EffectAccumulator(initialState)
                    android.support.v4.media.session.a_2.O(
                        accumulator,
                        ru.evtatia.sdk.kassa.payments.confirmation.bankCard.impl.a_2(this, null, 0)
                    )
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                0, 4 -> {
                    val accumulator = EffectAccumulator(initialState)
                    android.support.v4.media.session.a_2.O(
                        accumulator,
                        ru.evtatia.sdk.kassa.payments.confirmation.bankCard.impl.a_2(this, null, 1)
                    )
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                else -> throw UnmatchedStateException()
            }
        }

        else -> throw UnmatchedStateException()
    }

}
