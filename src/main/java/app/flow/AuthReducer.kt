package app.flow

import effects.EffectAccumulator
import effects.EffectHandler
import effects.ReducerResult
import errors.UnmatchedStateException
import mapping.ProcessTypeMapper
import device.spay.Zc
import reducers.Reducer
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginFail
import ru.evtatia.sdk.auth.analytics.LoginSuccess
import ru.evtatia.sdk.auth.analytics.RegistrationConfirmEmail
import ru.evtatia.sdk.auth.analytics.RegistrationEnterEmail
import ru.evtatia.sdk.auth.analytics.RegistrationSuccess
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSentEmail
import ru.evtatia.sdk.auth.analytics.SocialAccountsEsiaLoginSuccess
import ru.evtatia.sdk.auth.analytics.SocialAccountsEsiaRegistrationSuccess
import ru.evtatia.sdk.auth.analytics.SocialAccountsSberIDLoginSuccess
import ru.evtatia.sdk.auth.analytics.SocialAccountsSberIDRegistrationSuccess
import ru.evtatia.sdk.auth.analytics.SocialAccountsVKIDLoginSuccess
import ru.evtatia.sdk.auth.analytics.SocialAccountsVKIDRegistrationSuccess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountSuccessResult
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import tracking.AnalyticsHolder

/**
 * Dependencies are typed Any? and cast where used, so a wrong type fails at reduce time, not at
 * construction.
 */
class AuthReducer(
    @JvmField val loginFlowInteractor: Any?,
    @JvmField val avatarInteractor: Any?,
    @JvmField val effectHandler: Any?,
    @JvmField val stringProvider: Any?,
    @JvmField val analyticsHolder: Any?,
    @JvmField val mode: Int
) : Reducer {

    private fun reduceEmailEnter(state: Any?, action: Any?): Any {
        val effectHandler = this.effectHandler as EffectHandler?
        val currentState = state as ru.evtatia.sdk.auth.email.enter.v_2
        val currentAction = action as ru.evtatia.sdk.auth.email.enter.n_2
        // Analytics runs before the transition, so it sees the state the action arrived in, not
        // the one it produces.
        processAnalytics(currentState, currentAction)
        if (currentState is ru.evtatia.sdk.auth.email.enter.t) {
            if (currentAction is ru.evtatia.sdk.auth.email.enter.a_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.c_2(this, currentAction, null, 1)
                )
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.email.enter.e_2) {
                // The new t is built only from the action's two values. No field of the current t
                // carries over.
                val newState = ru.evtatia.sdk.auth.email.enter.t(currentAction.a, currentAction.b)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 2)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.email.enter.b_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.c_2(this, currentAction, null, 2)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.email.enter.j_2) {
                // The current t is wrapped whole, so its fields survive the u_2 step and come back
                // unchanged when u_2 is left.
                val newState = ru.evtatia.sdk.auth.email.enter.u_2(currentState)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 3)
                )
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.m_2(this, currentAction, currentState, null)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.email.enter.c_2) {
                val newState = ru.evtatia.sdk.auth.email.enter.u_2(currentState)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 4)
                )
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.c_2(this, currentAction, null, 3)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.email.enter.g_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.O(builder, Zc(this, null, 6))
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            // An action t does not handle leaves the state unchanged.
            val effects = kotlin.jvm.internal.k_2.t(effectHandler)
            return ReducerResult(effects, currentState)
        }
        // Only t and u_2 are valid states here. Any other v_2 subtype throws.
        if (currentState !is ru.evtatia.sdk.auth.email.enter.u_2) {
            throw UnmatchedStateException()
        }
        // Every action handled in u_2 starts its result from the wrapped state `a`, not from u_2,
        // so handling it leaves u_2 and restores the t that j_2 or c_2 wrapped. For example, t(x,
        // y) goes to u_2(t(x, y)) on j_2 and back to t(x, y) on l.
        val enteredState = currentState.a
        if (currentAction is ru.evtatia.sdk.auth.email.enter.l) {
            val builder = EffectAccumulator(enteredState)
            android.support.v4.media.session.a_2.O(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.n_2(this, currentAction, currentState, null)
            )
            android.support.v4.media.session.a_2.H(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 5)
            )
            return ReducerResult(builder.effects, builder.state)
        }
        if (currentAction is ru.evtatia.sdk.auth.email.enter.k_2) {
            val builder = EffectAccumulator(enteredState)
            android.support.v4.media.session.a_2.O(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.o_2(this, currentAction, currentState, null)
            )
            android.support.v4.media.session.a_2.H(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 6)
            )
            return ReducerResult(builder.effects, builder.state)
        }
        if (currentAction is ru.evtatia.sdk.auth.email.enter.d_2) {
            val builder = EffectAccumulator(enteredState)
            android.support.v4.media.session.a_2.O(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.a_2(this, currentAction, currentState, null)
            )
            android.support.v4.media.session.a_2.H(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 0)
            )
            return ReducerResult(builder.effects, builder.state)
        }
        if (currentAction is ru.evtatia.sdk.auth.email.enter.m_2) {
            val builder = EffectAccumulator(enteredState)
            android.support.v4.media.session.a_2.O(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.c_2(this, currentAction, null, 0)
            )
            android.support.v4.media.session.a_2.H(
                builder,
                ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 1)
            )
            return ReducerResult(builder.effects, builder.state)
        }
        // An unhandled action in u_2 keeps the u_2 wrapper. Only l, k_2, d_2 and m_2 unwrap it.
        val effects = kotlin.jvm.internal.k_2.t(effectHandler)
        return ReducerResult(effects, currentState)
    }

    // Reports email-enter analytics events when an analytics holder is set.
    private fun processAnalytics(
        state: ru.evtatia.sdk.auth.email.enter.v_2,
        action: ru.evtatia.sdk.auth.email.enter.n_2
    ) {
        // With no holder set, no events are reported and the reducer behaves the same.
        val holder = analyticsHolder as AnalyticsHolder?
        if (holder != null) {
            // The logger cast is unchecked, so a holder whose logger is not an AnalyticsLogger
            // throws here before any state change.
            with(holder.analyticsLogger as AnalyticsLogger) {
                // h_2 counts only in state t. i_2, l and k_2 below are checked whatever the state.
                if (state is ru.evtatia.sdk.auth.email.enter.t && action is ru.evtatia.sdk.auth.email.enter.h_2) {
                    when (action.a) {
                        // ENROLLMENT and REGISTRATION both report the same RegistrationEnterEmail
                        // event.
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION,
                        -> onNewEvent(RegistrationEnterEmail)
                        else -> Unit
                    }
                }
                if (action is ru.evtatia.sdk.auth.email.enter.i_2) {
                    when (action.a) {
                        // Unlike the enter-email event, only REGISTRATION reports the confirmation
                        // and ENROLLMENT stays silent.
                        ProcessType.REGISTRATION -> onNewEvent(RegistrationConfirmEmail)
                        else -> Unit
                    }
                } else if (action is ru.evtatia.sdk.auth.email.enter.l) {
                    // Only this branch passes the process type through ProcessTypeMapper before
                    // comparing. The h_2 and i_2 branches compare action.a directly.
                    when (ProcessTypeMapper.map(action.a)) {
                        ProcessType.ENROLLMENT -> onNewEvent(RegistrationSuccessSentEmail)
                        else -> Unit
                    }
                } else if (action is ru.evtatia.sdk.auth.email.enter.k_2) {
                    // k_2 logs RegistrationSuccessSentEmail for every process type and in any
                    // state. l logs it only when the mapped type is ENROLLMENT.
                    onNewEvent(RegistrationSuccessSentEmail)
                }
            }
        }
    }

    private fun reduceFinishingSuccess(state: Any?, action: Any?): Any {
        val effectHandler = this.effectHandler as EffectHandler?
        val currentState = state as ru.evtatia.sdk.auth.finishing.success.r
        val currentAction = action as ru.evtatia.sdk.auth.finishing.success.i_2
        // A null holder skips all events, but the reduction below still runs.
        val analytics = analyticsHolder as ru.evtatia.sdk.auth.acceptTerms.impl.b_2?
        if (analytics != null) {
            val logger = analytics.a
            if (currentState is ru.evtatia.sdk.auth.finishing.success.q_2) {
                if (currentAction is ru.evtatia.sdk.auth.finishing.success.h_2) {
                    val result = currentAction.d
                    when (currentAction.a) {
                        ProcessType.LOGIN -> {
                            logger.onNewEvent(LoginSuccess)
                            // At most one provider event follows LoginSuccess. Any other result
                            // type, or another provider, logs LoginSuccess alone.
                            if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.SBER) {
                                logger.onNewEvent(SocialAccountsSberIDLoginSuccess)
                            } else if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.VK) {
                                logger.onNewEvent(SocialAccountsVKIDLoginSuccess)
                            } else if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.ESIA) {
                                logger.onNewEvent(SocialAccountsEsiaLoginSuccess)
                            }
                        }
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION,
                        -> {
                            // RegistrationSuccess is logged for both ENROLLMENT and REGISTRATION,
                            // followed by at most one provider-specific event.
                            logger.onNewEvent(RegistrationSuccess)
                            if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.SBER) {
                                logger.onNewEvent(SocialAccountsSberIDRegistrationSuccess)
                            } else if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.VK) {
                                logger.onNewEvent(SocialAccountsVKIDRegistrationSuccess)
                            } else if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.ESIA) {
                                logger.onNewEvent(SocialAccountsEsiaRegistrationSuccess)
                            }
                        }
                        else -> Unit
                    }
                } else if (currentAction is ru.evtatia.sdk.auth.finishing.success.a_2) {
                    // Only LOGIN has a failure event. A failed registration or enrollment logs
                    // nothing here, though it still moves to o_2 below.
                    val fail = when (currentAction.a) {
                        ProcessType.LOGIN -> LoginFail
                        else -> null
                    }
                    if (fail != null) {
                        logger.onNewEvent(fail)
                    }
                }
            }
        }
        // The analytics block above runs first and is also keyed on q_2. Events are logged only
        // for actions that arrive while in q_2, whatever state they lead to.
        if (currentState is ru.evtatia.sdk.auth.finishing.success.q_2) {
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.e_2) {
                val newState = ru.evtatia.sdk.auth.finishing.success.n_2(currentAction.a)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 3)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.d_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 3)
                )
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.b_2) {
                val newState = ru.evtatia.sdk.auth.finishing.success.p_2(currentAction.a)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 4)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.c_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 4)
                )
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.h_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.O(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 5)
                )
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.a_2) {
                // The new o_2 takes both of its values from the failing action.
                val newState = ru.evtatia.sdk.auth.finishing.success.o_2(currentAction.b, currentAction.c)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 5)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.g_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.O(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 6)
                )
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            // In q_2 any action outside the listed set throws. In n_2, o_2 and p_2 an unknown
            // action is instead ignored and the state is kept.
            if (currentAction !is ru.evtatia.sdk.auth.finishing.success.f_2) {
                throw UnmatchedStateException()
            }
            val builder = EffectAccumulator(currentState)
            android.support.v4.media.session.a_2.O(
                builder,
                ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 7)
            )
            android.support.v4.media.session.a_2.H(builder, effectHandler)
            return ReducerResult(builder.effects, builder.state)
        }
        val isApplicationState = currentState is ru.evtatia.sdk.auth.finishing.success.n_2
        // n_2, o_2 and p_2 each have exactly one exit action, and all of them return to this same
        // q_2.a.
        val initialState = ru.evtatia.sdk.auth.finishing.success.q_2.a
        if (isApplicationState) {
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.d_2) {
                val builder = EffectAccumulator(initialState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 0)
                )
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 0)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            val effects = kotlin.jvm.internal.k_2.t(effectHandler)
            return ReducerResult(effects, currentState)
        }
        if (currentState is ru.evtatia.sdk.auth.finishing.success.o_2) {
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.c_2) {
                val builder = EffectAccumulator(initialState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 1)
                )
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 1)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            val effects = kotlin.jvm.internal.k_2.t(effectHandler)
            return ReducerResult(effects, currentState)
        }
        // After n_2 and o_2, p_2 is the only state left. Anything else throws.
        if (currentState !is ru.evtatia.sdk.auth.finishing.success.p_2) {
            throw UnmatchedStateException()
        }
        if (currentAction is ru.evtatia.sdk.auth.finishing.success.d_2) {
            val builder = EffectAccumulator(initialState)
            android.support.v4.media.session.a_2.H(
                builder,
                ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 2)
            )
            android.support.v4.media.session.a_2.H(
                builder,
                ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 2)
            )
            return ReducerResult(builder.effects, builder.state)
        }
        val effects = kotlin.jvm.internal.k_2.t(effectHandler)
        return ReducerResult(effects, currentState)
    }
}
