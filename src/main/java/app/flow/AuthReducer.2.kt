package app.flow

import arch.Reducer
import errors.UnmatchedStateException
import mvi.EffectAccumulator
import mvi.EffectHandler
import mvi.ReducerResult
import ru.evtatia.sdk.auth.loading.a_2
import ru.evtatia.sdk.auth.loading.b_2
import ru.evtatia.sdk.auth.loading.c_2
import ru.evtatia.sdk.auth.loading.d_2
import ru.evtatia.sdk.auth.loading.e_2
import ru.evtatia.sdk.auth.loading.f_2
import ru.evtatia.sdk.auth.loading.g_2
import ru.evtatia.sdk.auth.loading.h_2
import ru.evtatia.sdk.auth.loading.i_2
import ru.evtatia.sdk.auth.loading.j_2
import ru.evtatia.sdk.auth.loading.k_2
import ru.evtatia.sdk.auth.loading.l
import ru.evtatia.sdk.auth.loading.m_2
import ru.evtatia.sdk.auth.loading.n_2
import ru.evtatia.sdk.auth.loading.o_2
import ru.evtatia.sdk.auth.loading.p_2
import ru.evtatia.sdk.auth.loading.q_2
import ru.evtatia.sdk.auth.loading.r
import ru.evtatia.sdk.auth.loading.s_2
import ru.evtatia.sdk.auth.loading.t
import ru.evtatia.sdk.auth.loading.u_2
import ru.evtatia.sdk.auth.loading.v_2

internal class AuthReducer(val effectHandler: EffectHandler<*, *>) : Reducer<c_2, v_2> {

    // Turns the current loading state and an action into the next state and its effects.
    @Suppress("LongMethod")
    override fun reduce(state: c_2, action: v_2): ReducerResult<c_2, v_2> {
        // Only a_2 and b_2 are handled here. Any other state throws UnmatchedStateException.
        // Within each handled state, an unlisted action leaves the state unchanged and returns
        // effectHandler as the only effect.
        return when (state) {
            is a_2 -> when (action) {
                is p_2 -> EffectAccumulator(b_2.a).run {
                    // j_2 takes the accumulator itself rather than the action. It appears only in
                    // branches that start from a new state: b_2.a here and for i_2, and
                    // a_2(action.a) for k_2.
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.j_2(this@AuthReducer, this, null, 0))
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.k_2(this@AuthReducer, action, null))
                    // Every branch returns the accumulator's state, not the incoming state. Work
                    // done inside run is therefore what reaches the caller.
                    ReducerResult(effects, this.state)
                }
                is l -> EffectAccumulator(state).run {
                    // The same l type is used here with 0 and again for d_2 with 1. Keep each
                    // number paired with its branch.
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.l(this@AuthReducer, null, 0))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                else -> ReducerResult(listOf(effectHandler), state)
            }
            is b_2 -> when (action) {
                is p_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.m_2(this@AuthReducer, action, null))
                    ReducerResult(effects, this.state)
                }
                is f_2 -> EffectAccumulator(state).run {
                    // Branches use two orders. Some call O first and then add effectHandler.
                    // Others add effectHandler first and then call H. Changing a branch's order
                    // changes the sequence its calls run in.
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 6))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is u_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 7))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is s_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 8))
                    ReducerResult(effects, this.state)
                }
                is r -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 9))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is q_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 10))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is h_2 -> {
                    EffectAccumulator(state).run {
                        android.support.v4.media.session.a_2.H(this, effectHandler)
                        android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.o_2(this@AuthReducer, action, null))
                        ReducerResult(effects, this.state)
                    }
                }
                is j_2 -> {
                    EffectAccumulator(state).run {
                        android.support.v4.media.session.a_2.H(this, effectHandler)
                        android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.p_2(this@AuthReducer, action, null))
                        ReducerResult(effects, this.state)
                    }
                }
                is i_2 -> EffectAccumulator(b_2.a).run {
                    // i_2 resets to b_2.a even though the state is already b_2. The earlier state
                    // is dropped before the n_2 call.
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.j_2(this@AuthReducer, this, null, 2))
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 11))
                    ReducerResult(effects, this.state)
                }
                is g_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 0))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is e_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 1))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is t -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 2))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is k_2 -> EffectAccumulator(a_2(action.a)).run {
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.j_2(this@AuthReducer, this, null, 1))
                    ReducerResult(effects, this.state)
                }
                is n_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 3))
                    ReducerResult(effects, this.state)
                }
                is o_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 4))
                    ReducerResult(effects, this.state)
                }
                is m_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 5))
                    ReducerResult(effects, this.state)
                }
                is d_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.l(this@AuthReducer, null, 1))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                else -> ReducerResult(listOf(effectHandler), state)
            }

            else -> throw UnmatchedStateException()
        }
    }
}
