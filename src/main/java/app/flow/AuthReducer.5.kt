package app.flow

import app.ui.HostAdapter
import core.Reducer
import mapping.toProcessType
import mvi.EffectAccumulator
import mvi.EffectHandler
import mvi.ReducerResult
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginEnterSmsCode
import ru.evtatia.sdk.auth.analytics.LoginSuccessSentSmsCode
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordEnterSmsCode
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSentSmsCode
import ru.evtatia.sdk.auth.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSentSmsCode
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/**
 * Both constructor values are typed Any? and cast on use. effectHandler must be an EffectHandler,
 * and analyticsContext must be a HostAdapter or null.
 */
class AuthReducer(
    @JvmField val effectHandler: Any?,
    @JvmField val analyticsContext: Any?,
) : Reducer {

    // Logs the SMS code analytics event for the transition, then reduces the action into a new state and its effects.
    private fun reducePhoneConfirm(rawState: Any?, rawAction: Any?): Any {
        // All three casts run before any branch, so a null or mistyped effect handler fails every
        // call, even for actions that never pass it on.
        val effectHandler = this.effectHandler as EffectHandler
        val state = rawState as ru.evtatia.sdk.auth.phone.confirm.w_2
        val action = rawAction as ru.evtatia.sdk.auth.phone.confirm.n_2
        // Analytics is optional. With no host nothing is logged, but with a host whose target is
        // null the !! below throws, and only for the listed process types.
        val host = analyticsContext as HostAdapter?
        if (host != null) {
            // Events are picked from the incoming state, before the reduction below replaces it.
            // So the send-success event fires while the state is still v_2, and the enter-code
            // event while it is u_2.
            val analyticsLogger = host.target as AnalyticsLogger?
            when (state) {
                is ru.evtatia.sdk.auth.phone.confirm.v_2 -> {
                    when (action) {
                        is ru.evtatia.sdk.auth.phone.confirm.e_2 -> {
                            // Here the action's value goes through toProcessType(), while the
                            // enter-code branch below matches action.a against ProcessType
                            // directly.
                            when (action.a.toProcessType()) {
                                ProcessType.LOGIN -> analyticsLogger!!.onNewEvent(LoginSuccessSentSmsCode)
                                // Enrollment shares the registration events; any other process
                                // type logs nothing.
                                ProcessType.ENROLLMENT, ProcessType.REGISTRATION ->
                                    analyticsLogger!!.onNewEvent(RegistrationSuccessSentSmsCode)
                                ProcessType.PASSWORD_RECOVERY ->
                                    analyticsLogger!!.onNewEvent(RecoveryPasswordSuccessSentSmsCode)
                                else -> Unit
                            }
                        }
                        else -> Unit
                    }
                }
                is ru.evtatia.sdk.auth.phone.confirm.u_2 -> {
                    when (action) {
                        is ru.evtatia.sdk.auth.phone.confirm.k_2 -> {
                            when (action.a) {
                                ProcessType.LOGIN -> analyticsLogger!!.onNewEvent(LoginEnterSmsCode)
                                ProcessType.ENROLLMENT, ProcessType.REGISTRATION ->
                                    analyticsLogger!!.onNewEvent(RegistrationEnterSmsCode)
                                ProcessType.PASSWORD_RECOVERY ->
                                    analyticsLogger!!.onNewEvent(RecoveryPasswordEnterSmsCode)
                                else -> Unit
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
        // Each branch builds its result from one accumulator, so the returned state is whatever
        // the accumulator holds after all its effects are added, not necessarily the state it
        // started with.
        return when (state) {
            is ru.evtatia.sdk.auth.phone.confirm.u_2 -> {
                val phone = state.a
                val resendAvailable = state.b
                when (action) {
                    is ru.evtatia.sdk.auth.phone.confirm.a_2 -> {
                        // The state is left as it is and only effects are queued; the f_2, i_2 and
                        // l branches follow the same pattern.
                        val accumulator = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 6))
                        android.support.v4.media.session.a_2.H(accumulator, effectHandler)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.c_2 -> {
                        val code = action.a
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.v_2(code, resendAvailable))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 0))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 0))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.f_2 -> {
                        val accumulator = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.c_2(this, null, 0))
                        android.support.v4.media.session.a_2.H(accumulator, effectHandler)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.b_2 -> {
                        val code = action.a
                        // The previous failure is only kept while the entered code is empty.
                        val failure: Failure? = if (code.length > 0) null else state.c
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2(code, resendAvailable, failure))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 1))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.i_2 -> {
                        val accumulator = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.c_2(this, null, 1))
                        android.support.v4.media.session.a_2.H(accumulator, effectHandler)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.j_2 -> {
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.v_2(phone, resendAvailable))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 2))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 1))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.g_2 -> {
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.v_2(phone, false))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 3))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 2))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.l -> {
                        val accumulator = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.c_2(this, null, 2))
                        android.support.v4.media.session.a_2.H(accumulator, effectHandler)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effectHandler), state)
                }
            }
            is ru.evtatia.sdk.auth.phone.confirm.v_2 -> {
                val phone = state.a
                val resendAvailable = state.b
                when (action) {
                    is ru.evtatia.sdk.auth.phone.confirm.e_2 -> {
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2(phone, resendAvailable, null, 12))
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 3))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 4))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.d_2 -> {
                        // The entered code is cleared to an empty string and the failure is kept.
                        // By the rule in the b_2 branch, the failure then stays until a non-empty
                        // code is typed.
                        val failure: FeatureFailure = action.a
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2("", resendAvailable, failure, 4))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 5))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.m_2 -> {
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2(phone, resendAvailable, null, 12))
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 4))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 6))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.h_2 -> {
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2(phone, resendAvailable, null, 12))
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 5))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 7))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.l -> {
                        val accumulator = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.c_2(this, null, 3))
                        android.support.v4.media.session.a_2.H(accumulator, effectHandler)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effectHandler), state)
                }
            }
        }
    }
}
