package app.flow

import app.common.AnalyticsContext
import app.core.Reducer
import app.mapping.ProcessTypeMapper
import app.store.EffectAccumulator
import app.store.EffectHandler
import app.store.ReducerResult
import device.spay.G3_2
import ru.evtatia.sdk.auth.analytics.ProfileRecoveryPasswordSuccess
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSetPassword
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPassword
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPasswordTapOnEye
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSetPassword
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.create.A_2
import ru.evtatia.sdk.auth.password.create.a_2
import ru.evtatia.sdk.auth.password.create.b_2
import ru.evtatia.sdk.auth.password.create.c_2
import ru.evtatia.sdk.auth.password.create.d_2
import ru.evtatia.sdk.auth.password.create.e_2
import ru.evtatia.sdk.auth.password.create.f_2
import ru.evtatia.sdk.auth.password.create.g_2
import ru.evtatia.sdk.auth.password.create.h_2
import ru.evtatia.sdk.auth.password.create.i_2
import ru.evtatia.sdk.auth.password.create.j_2
import ru.evtatia.sdk.auth.password.create.k_2
import ru.evtatia.sdk.auth.password.create.l
import ru.evtatia.sdk.auth.password.create.m_2
import ru.evtatia.sdk.auth.password.create.n_2
import ru.evtatia.sdk.auth.password.create.o_2
import ru.evtatia.sdk.auth.password.create.p_2
import ru.evtatia.sdk.auth.password.create.q_2
import ru.evtatia.sdk.auth.password.create.r
import ru.evtatia.sdk.auth.password.create.z_2

class AuthReducer(
    @JvmField val effectHandler: Any?,
    @JvmField val analyticsContext: Any?
) : Reducer {

    // Logs analytics for the action in the current state, then builds the next state with its effects.
    private fun reducePasswordCreate(state: Any, action: Any): ReducerResult {
        // These casts throw if a value is null or of another type. That means the reducer accepts
        // only an EffectHandler, an a_2 state and an r action.
        val handler = effectHandler as EffectHandler
        val currentState = state as a_2
        val currentAction = action as r
        // A nullable cast: null is allowed here, but a non-null value of another type still
        // throws.
        val analytics = analyticsContext as AnalyticsContext?
        if (analytics != null) {
            val logger = analytics.logger
            when (currentState) {
                is z_2 -> {
                    if (currentAction is k_2) {
                        // ENROLLMENT and REGISTRATION share the enter-password event. Every other
                        // process type logs nothing.
                        when (currentAction.a) {
                            ProcessType.ENROLLMENT,
                            ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPassword)

                            else -> Unit
                        }
                    } else if (currentAction is b_2) {
                        when (currentAction.a) {
                            // The tap-on-eye event is logged for REGISTRATION only, not for
                            // ENROLLMENT.
                            ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPasswordTapOnEye)

                            else -> Unit
                        }
                    }
                }

                is A_2 -> {
                    if (currentAction is n_2) {
                        // Unlike the z_2 branch, the process type here goes through
                        // ProcessTypeMapper before matching. Only ENROLLMENT and PASSWORD_RECOVERY
                        // log anything.
                        when (ProcessTypeMapper.map(currentAction.a)) {
                            ProcessType.ENROLLMENT -> {
                                logger.onNewEvent(RegistrationSuccessSetPassword)
                            }

                            ProcessType.PASSWORD_RECOVERY -> {
                                // Compares the router's class with a fixed KClass. Only that
                                // router logs RecoveryPasswordSuccessSetPassword; any other
                                // router, including one of a subclass, logs
                                // ProfileRecoveryPasswordSuccess.
                                if (analytics.router == ru.evtatia.sdk.auth.router.auth.b_2::class) {
                                    logger.onNewEvent(RecoveryPasswordSuccessSetPassword)
                                } else {
                                    logger.onNewEvent(ProfileRecoveryPasswordSuccess)
                                }
                            }

                            else -> {
                                Unit
                            }
                        }
                    } else if (currentAction is h_2) {
                        // Logged for every h_2, whatever its process type.
                        logger.onNewEvent(RegistrationSuccessSetPassword)
                    }
                }
            }
        }

        // This when is an expression with no else, so it compiles only if z_2 and A_2 cover every
        // a_2.
        return when (currentState) {
            is z_2 -> when (currentAction) {
                is d_2 -> {
                    val builder = EffectAccumulator(
                        z_2.a(currentState, currentAction.a, null, false, false, false, false, true, true, 62)
                    )
                    // The builder's state after these calls is what the result returns.
                    android.support.v4.media.session.a_2.H(builder, G3_2(this, currentAction, null, 3))
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                is j_2 -> {
                    val builder = EffectAccumulator(
                        z_2.a(currentState, null, currentAction.a, false, false, false, false, true, true, 61)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 4)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is o_2 -> {
                    val builder = EffectAccumulator(
                        z_2.a(
                            currentState, null, null, currentAction.a, currentAction.b, currentAction.c,
                            false, false, false, 227
                        )
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 5)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is q_2 -> {
                    // q_2 keeps the state unchanged and adds only effects, the last of which is
                    // the handler.
                    val builder = EffectAccumulator(currentState)
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.p_2(null, currentAction, currentState, this)
                    )
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                is g_2 -> {
                    val builder = EffectAccumulator(
                        z_2.a(
                            currentState, null, null, false, false, false, false,
                            currentAction.a, currentAction.b, 63
                        )
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 6)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is p_2 -> {
                    // p_2 is the only z_2 action that switches to A_2. It carries a, b and f over
                    // from the current state.
                    val builder = EffectAccumulator(A_2(currentState.a, currentState.b, currentState.f))
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 7)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.q_2(null, currentAction, currentState, this)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is i_2 -> {
                    val builder = EffectAccumulator(currentState)
                    // i_2 and c_2 leave the state unchanged. They use O rather than H and differ
                    // only in the o_2 argument, 1 or 0.
                    android.support.v4.media.session.a_2.O(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.o_2(this, null, 1)
                    )
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                is l -> {
                    // The same value fills both the second and the third argument of z_2.a.
                    val value = currentAction.a
                    val builder = EffectAccumulator(
                        z_2.a(currentState, value, value, true, true, true, false, true, true, 32)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 8)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is e_2 -> {
                    val builder = EffectAccumulator(
                        z_2.a(currentState, null, null, false, false, false, currentAction.a, false, false, 223)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 9)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is c_2 -> {
                    val builder = EffectAccumulator(currentState)
                    android.support.v4.media.session.a_2.O(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.o_2(this, null, 0)
                    )
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), currentState)
            }

            is A_2 -> {
                // Every handled A_2 action rebuilds the same z_2, with a first and b third. For
                // example, A_2 with a = "x", b = "y" and c = true becomes z_2("x", 220, "y",
                // true).
                val flag = currentState.c
                val secondText = currentState.b
                val firstText = currentState.a
                when (currentAction) {
                    is n_2 -> {
                        // Only the effect passed to O differs between n_2, h_2, m_2 and f_2. The
                        // b_2 effect receives the builder itself.
                        val builder = EffectAccumulator(z_2(firstText, 220, secondText, flag))
                        android.support.v4.media.session.a_2.O(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.a_2(this, currentAction, currentState, null)
                        )
                        android.support.v4.media.session.a_2.H(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 0)
                        )
                        ReducerResult(builder.effects, builder.state)
                    }

                    is h_2 -> {
                        val builder = EffectAccumulator(z_2(firstText, 220, secondText, flag))
                        android.support.v4.media.session.a_2.O(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.c_2(this, currentAction, currentState, null)
                        )
                        android.support.v4.media.session.a_2.H(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 1)
                        )
                        ReducerResult(builder.effects, builder.state)
                    }

                    is m_2 -> {
                        val builder = EffectAccumulator(z_2(firstText, 220, secondText, flag))
                        android.support.v4.media.session.a_2.O(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.d_2(this, currentAction, null, 0)
                        )
                        android.support.v4.media.session.a_2.H(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 2)
                        )
                        ReducerResult(builder.effects, builder.state)
                    }

                    is f_2 -> {
                        val builder = EffectAccumulator(z_2(firstText, 220, secondText, flag))
                        android.support.v4.media.session.a_2.O(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.d_2(this, currentAction, null, 1)
                        )
                        android.support.v4.media.session.a_2.H(
                            builder,
                            ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 3)
                        )
                        ReducerResult(builder.effects, builder.state)
                    }

                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), currentState)
                }
            }
        }
    }

}
