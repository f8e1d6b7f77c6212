package app.flow

import contract.Reducer
import mapping.ProcessTypeMapper
import reducer.EffectAccumulator
import reducer.EffectHandler
import reducer.ReducerResult
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginEnterPassword
import ru.evtatia.sdk.auth.analytics.LoginEnterPasswordSuccess
import ru.evtatia.sdk.auth.analytics.LoginTapOnLostPassword
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.enter.a_2
import ru.evtatia.sdk.auth.password.enter.b_2
import ru.evtatia.sdk.auth.password.enter.c_2
import ru.evtatia.sdk.auth.password.enter.d_2
import ru.evtatia.sdk.auth.password.enter.e_2
import ru.evtatia.sdk.auth.password.enter.f_2
import ru.evtatia.sdk.auth.password.enter.g_2
import ru.evtatia.sdk.auth.password.enter.h_2
import ru.evtatia.sdk.auth.password.enter.i_2
import ru.evtatia.sdk.auth.password.enter.j_2
import ru.evtatia.sdk.auth.password.enter.k_2
import ru.evtatia.sdk.auth.password.enter.l
import ru.evtatia.sdk.auth.password.enter.m_2
import ru.evtatia.sdk.auth.password.enter.n_2
import ru.evtatia.sdk.auth.password.enter.u_2
import ru.evtatia.sdk.auth.password.enter.v_2
import ru.evtatia.sdk.auth.password.enter.w_2

/**
 * Both fields are untyped and cast on each call. When analyticsContext is null, no analytics
 * events are sent.
 */
public final class AuthReducer(
    @JvmField val effectHandler: Any?,
    @JvmField val analyticsContext: Any?,
) : Reducer {

    // Maps a password-enter state and action to the next state and its effects,
    // logging analytics events first when an analytics context is present.
    private fun reducePasswordEnter(stateArg: Any?, actionArg: Any?): Any {
        // These casts are not checked at construction. A state that is not w_2 or an action that
        // is not n_2 throws ClassCastException here, while a null effectHandler passes through as
        // null.
        val handler = effectHandler as EffectHandler?
        val state = stateArg as w_2
        val action = actionArg as n_2
        // Analytics
        val context = analyticsContext as ru.evtatia.sdk.auth.password.enter.impl.l?
        if (context != null) {
            // Events are chosen from the incoming state and action before the reducer runs, so
            // they fire even for actions the reducer below ignores, such as l in u_2.
            val logger: AnalyticsLogger = context.a
            when (state) {
                is u_2 -> if (action is l && action.a == ProcessType.LOGIN) {
                    // Only ProcessType.LOGIN logs this event; l with any other process type logs
                    // nothing.
                    logger.onNewEvent(LoginEnterPassword)
                } else if (action is g_2) {
                    logger.onNewEvent(LoginTapOnLostPassword)
                }
                is v_2 -> if (action is b_2 && ProcessTypeMapper.toProcessType(action.a) == ProcessType.LOGIN) {
                    // The value in b_2 goes through ProcessTypeMapper before the comparison,
                    // unlike l, whose field is compared directly.
                    logger.onNewEvent(LoginEnterPasswordSuccess)
                }
            }
        }
        // Reducer
        return when (state) {
            is u_2 -> {
                // Neither when over state below has an else, so w_2 can have only u_2 and v_2 as
                // subtypes; adding another breaks compilation here.
                val password = state.a
                // Actions not listed fall to else, which keeps the current state.
                when (action) {
                    is d_2 -> {
                        // The new password comes from the action, and the null second argument
                        // drops any failure held by the current state.
                        val builder = EffectAccumulator(u_2(action.a, null))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 4))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is a_2 -> {
                        val builder = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.H(builder, handler)
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 1))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is m_2 -> {
                        // Moves to v_2 keeping the password; g_2 below makes the same move with
                        // different effects.
                        val builder = EffectAccumulator(v_2(password))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 5))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 2))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is k_2 -> {
                        val builder = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 1))
                        android.support.v4.media.session.a_2.H(builder, handler)
                        ReducerResult(builder.effects, builder.state)
                    }
                    is c_2 -> {
                        val builder = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 2))
                        android.support.v4.media.session.a_2.H(builder, handler)
                        ReducerResult(builder.effects, builder.state)
                    }
                    is g_2 -> {
                        val builder = EffectAccumulator(v_2(password))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 6))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 3))
                        ReducerResult(builder.effects, builder.state)
                    }
                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), state)
                }
            }
            is v_2 -> {
                // Every handled action here returns to u_2 with the same password. Only e_2 passes
                // a failure; the others use the one-argument u_2.
                val password = state.a
                when (action) {
                    is b_2 -> {
                        val builder = EffectAccumulator(u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 3))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 7))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is i_2 -> {
                        val builder = EffectAccumulator(u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 4))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 8))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is f_2 -> {
                        val builder = EffectAccumulator(u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 5))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 0))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is e_2 -> {
                        // The failure from the action goes into the new u_2, so the state keeps it
                        // after leaving v_2.
                        val failure: FeatureFailure = action.a
                        val builder = EffectAccumulator(u_2(password, failure))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 1))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is h_2 -> {
                        val builder = EffectAccumulator(u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 0))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 2))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is j_2 -> {
                        val builder = EffectAccumulator(u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 0))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 3))
                        ReducerResult(builder.effects, builder.state)
                    }
                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), state)
                }
            }
        }
    }

}
