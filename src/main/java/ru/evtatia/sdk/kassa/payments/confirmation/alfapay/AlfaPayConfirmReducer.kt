/*
 * Maps each pair of current state and incoming action in the alfapay confirmation flow to a
 * ReducerResult that holds the next state and the effects gathered for it. Each handled case seeds
 * an EffectAccumulator with the next state and passes it to a_2.H or a_2.O. The result then reads
 * back the accumulator's effects and state. Actions a state does not handle leave it unchanged,
 * and C_2 goes to handleAlfapayAction from both the a_2 and K_2 branches. A state outside a_2, K_2
 * and L_2 ends in UnmatchedStateException.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import common.UnmatchedStateException
import core.Reducer
import effect.EffectAccumulator
import effect.EffectHandler
import effect.ReducerResult
import mvi.EffectScope

// Reducer for the alfapay confirmation flow, and the alfapay step handler its a_2 and K_2 states share.
// The effects it adds reach the screen through context's runners.
class AlfaPayConfirmReducer(
    val context: EffectScope,
    val effectHandler: Any
) :
    Reducer {

    /** The flow's transition: [state] is a b_2, [action] an E_2. */
    override fun invoke(state: Any?, action: Any?): Any? = reduceAlfapay(state as b_2, action as E_2)

    private fun reduceAlfapay(
        state: ru.evtatia.sdk.kassa.payments.confirmation.alfapay.b_2,
        action: E_2
    ): ReducerResult {
        // effectHandler is typed Any and is cast here on every call, so a value that is not an
        // EffectHandler throws ClassCastException before any branch runs.
        val handler = effectHandler as EffectHandler
        // a_2.a is the state every reset below returns to, for example B_2 from K_2 or D_2 from
        // L_2.
        val initialState = ru.evtatia.sdk.kassa.payments.confirmation.alfapay.a_2.a
        return when (state) {
            is ru.evtatia.sdk.kassa.payments.confirmation.alfapay.a_2 -> when (action) {
                is y_2 -> {
                    // y_2 keeps the current state, and it differs from the y_2 case under K_2 only
                    // in the last u_2 argument: 5 here versus 3 there.
                    val accumulator = EffectAccumulator(state)
                    android.support.v4.media.session.a_2.H(accumulator, handler)
                    android.support.v4.media.session.a_2.O(accumulator, u_2(this, null, 5))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is A_2 -> {
                    // A_2 moves to K_2 carrying action.a, and the whole action, not just that
                    // field, is given to c_2 along with 17.
                    val accumulator = EffectAccumulator(K_2(action.a))
                    android.support.v4.media.session.a_2.H(accumulator, handler)
                    android.support.v4.media.session.a_2.O(
                        accumulator,
                        ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 17)
                    )
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is z_2 -> {
                    // Unlike most cases, w_2 also receives the accumulator itself, and the result
                    // reads accumulator.effects and accumulator.state only after w_2 has been
                    // given it.
                    val accumulator = EffectAccumulator(L_2(action.a))
                    android.support.v4.media.session.a_2.H(accumulator, w_2(this, accumulator, null, 2))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is C_2 -> handleAlfapayAction(action)

                else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), state)
            }

            is K_2 -> when (action) {
                is y_2 -> {
                    val accumulator = EffectAccumulator(state)
                    android.support.v4.media.session.a_2.H(accumulator, handler)
                    android.support.v4.media.session.a_2.O(accumulator, u_2(this, null, 3))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is B_2 -> {
                    // B_2 leaves K_2 for the initial state, passing both w_2 with 0 and c_2 to
                    // a_2.H; c_2 gets the old K_2 state and 16.
                    val accumulator = EffectAccumulator(initialState)
                    android.support.v4.media.session.a_2.H(accumulator, w_2(this, accumulator, null, 0))
                    android.support.v4.media.session.a_2.H(
                        accumulator,
                        ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, state, null, 16)
                    )
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is C_2 -> handleAlfapayAction(action)

                else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), state)
            }

            is L_2 -> when (action) {
                is D_2 -> {
                    // From L_2 only D_2 changes anything, and every other action, C_2 included,
                    // keeps L_2 and takes its effects from k_2.t(handler).
                    val accumulator = EffectAccumulator(initialState)
                    android.support.v4.media.session.a_2.H(accumulator, w_2(this, accumulator, null, 1))
                    android.support.v4.media.session.a_2.H(accumulator, u_2(this, null, 4))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), state)
            }

            else -> throw UnmatchedStateException()
        }
    }

    /**
     * Every ordinal from 0 to 4 resets to the initial state, and the ordinal picks only the u_2
     * argument: ordinal 2 gives 2, ordinal 3 gives 0, and ordinal 5 or more throws
     * UnmatchedStateException.
     */
    fun handleAlfapayAction(action: C_2): ReducerResult {
        val ordinal = action.b.ordinal
        val initialState = ru.evtatia.sdk.kassa.payments.confirmation.alfapay.a_2.a
        // Steps with ordinals 0 and 4 share the same effect.
        return when (ordinal) {
            // Ordinals 1 and 2 are treated alike.
            1, 2 -> {
                val accumulator = EffectAccumulator(initialState)
                android.support.v4.media.session.a_2.O(accumulator, u_2(this, null, 2))
                ReducerResult(accumulator.effects, accumulator.state)
            }

            3 -> {
                val accumulator = EffectAccumulator(initialState)
                android.support.v4.media.session.a_2.O(accumulator, u_2(this, null, 0))
                ReducerResult(accumulator.effects, accumulator.state)
            }

            0, 4 -> {
                val accumulator = EffectAccumulator(initialState)
                android.support.v4.media.session.a_2.O(accumulator, u_2(this, null, 1))
                ReducerResult(accumulator.effects, accumulator.state)
            }

            else -> throw UnmatchedStateException()
        }
    }

}
