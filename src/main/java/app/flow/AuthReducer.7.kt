package app.flow

import common.UnmatchedStateException
import core.Reducer
import effect.EffectAccumulator
import effect.EffectHandler
import effect.ReducerResult
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.A_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.B_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.C_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.D_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.E_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.K_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.L_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.u_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.w_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.y_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.z_2
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.d_2
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.h_2

// Reducers for the alfapay and bank card confirmation flows, and the alfapay step handler they share.
class AuthReducer(
    val context: Any,
    val effectHandler: Any
) :
    Reducer {

    private fun reduceAlfapay(
        state: ru.evtatia.sdk.kassa.payments.confirmation.alfapay.b_2,
        action: E_2
    ): ReducerResult {
        // The cast throws ClassCastException when effectHandler is not an EffectHandler, and it
        // runs before the state is matched.
        val handler = effectHandler as EffectHandler
        // B_2, D_2 and every C_2 step restart the flow from this state rather than from the
        // current one.
        val initialState = ru.evtatia.sdk.kassa.payments.confirmation.alfapay.a_2.a
        // Only a_2, K_2 and L_2 are accepted here. Any other state throws UnmatchedStateException
        // instead of being kept.
        return when (state) {
            is ru.evtatia.sdk.kassa.payments.confirmation.alfapay.a_2 -> when (action) {
                is y_2 -> {
                    // y_2 keeps the current state and only adds effects.
                    val accumulator = EffectAccumulator(state)
                    android.support.v4.media.session.a_2.H(accumulator, handler)
                    android.support.v4.media.session.a_2.O(accumulator, u_2(this, null, 5))
                    // The result is read after both calls, so it holds whatever they added to the
                    // accumulator.
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is A_2 -> {
                    // A_2 moves to K_2 and carries action.a into it.
                    val accumulator = EffectAccumulator(K_2(action.a))
                    android.support.v4.media.session.a_2.H(accumulator, handler)
                    android.support.v4.media.session.a_2.O(
                        accumulator,
                        ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, action, null, 17)
                    )
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is z_2 -> {
                    // z_2 moves to L_2 and carries action.a into it.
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
                    // In L_2 only D_2 resets the flow. C_2 and every other action fall through to
                    // the branch that keeps the state.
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
     * Unlike the alfapay reducer, an action other than b_2, a_2 or c_2 throws
     * UnmatchedStateException instead of keeping the state.
     */
    private fun reduceBankCard(state: h_2, action: d_2): ReducerResult = when (action) {
        is ru.evtatia.sdk.kassa.payments.confirmation.bankCard.b_2 -> {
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
            // The cast runs per action, so a handler of the wrong type fails only when a_2
            // arrives.
            android.support.v4.media.session.a_2.H(accumulator, effectHandler as EffectHandler)
            android.support.v4.media.session.a_2.O(
                accumulator,
                ru.evtatia.sdk.kassa.payments.confirmation.bankCard.impl.a_2(this, null, 3)
            )
            ReducerResult(accumulator.effects, accumulator.state)
        }

        is ru.evtatia.sdk.kassa.payments.confirmation.bankCard.c_2 -> {
            // The branches depend on the declaration order of action.b's enum, so reordering its
            // constants changes which effect each step gets. Ordinals above 4 throw
            // UnmatchedStateException.
            val ordinal = action.b.ordinal
            // Every c_2 step returns to h_2.a, whatever the current state was.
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

    /**
     * States a_2 and K_2 both use this. It always returns to a_2.a and adds one effect chosen by
     * the step's ordinal. For example, ordinal 2 takes the same branch as 1.
     */
    fun handleAlfapayAction(action: C_2): ReducerResult {
        // Mapping on the ordinal ties each effect to the enum's declaration order. Ordinals above
        // 4 throw UnmatchedStateException.
        val ordinal = action.b.ordinal
        val initialState = ru.evtatia.sdk.kassa.payments.confirmation.alfapay.a_2.a
        // Steps with ordinals 0 and 4 share the same effect.
        return when (ordinal) {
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
