/*
 * Turns auth screen events into a next state plus a list of effects, for the one screen chosen by
 * an integer mode. invoke picks a private reducer by mode. Each reducer casts the untyped state
 * and action to that screen's types and may first report analytics through a logger read from the
 * analytics dependency. It then matches state and action, builds an EffectAccumulator around the
 * next state, and hands it to a_2.H or a_2.O together with effect lambdas (each given this
 * reducer) and sometimes the effect handler. It returns a ReducerResult of the accumulator's
 * effects and state. Most unmatched actions keep the state and pass only the handler on, while an
 * unknown state throws UnmatchedStateException.
 */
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
import app.common.AnalyticsContext
import android.support.v4.media.session.a_2
import device.spay.G3_2
import mapping.toProcessType
import mvi.ActionEffectRunner
import ru.evtatia.sdk.auth.analytics.AnalyticsTarget
import ru.evtatia.sdk.auth.analytics.LoginEnterPassword
import ru.evtatia.sdk.auth.analytics.LoginEnterPasswordSuccess
import ru.evtatia.sdk.auth.analytics.LoginTapOnLostPassword
import ru.evtatia.sdk.auth.analytics.LoginEnterSmsCode
import ru.evtatia.sdk.auth.analytics.LoginSuccessSentSmsCode
import ru.evtatia.sdk.auth.analytics.ProfileRecoveryPasswordSuccess
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordEnterPhone
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordEnterSmsCode
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSentSmsCode
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSetPassword
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordTapOnGetSms
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPassword
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPasswordTapOnEye
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPhone
import ru.evtatia.sdk.auth.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSentSmsCode
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSetPassword
import ru.evtatia.sdk.auth.analytics.RegistrationTapOnGetSms
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.CodeComplete
import ru.evtatia.sdk.auth.email.confirm.CodeIncomplete
import ru.evtatia.sdk.auth.email.confirm.ConfirmCode
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.HandleFailure
import ru.evtatia.sdk.auth.email.confirm.ProcessExpired
import ru.evtatia.sdk.auth.email.confirm.RestartProcess
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.email.confirm.Submit
import ru.evtatia.sdk.auth.email.confirm.SubmitCode
import ru.evtatia.sdk.auth.email.confirm.impl.ConfirmEffectLambda
import ru.evtatia.sdk.auth.email.confirm.impl.y_2

/**
 * The reducer of the auth screens, one [mode] per screen: 4 email confirm, 5 email enter, 6
 * finishing success, 9 password create, 10 password enter, 11 phone confirm, 12 phone enter; the
 * five-argument constructor builds the loading screen's. Dependencies are typed Any? and cast where
 * used, so a wrong type fails at reduce time, not at construction.
 */
class AuthReducer(
    @JvmField val stateRunner: Any?,
    @JvmField val actionRunner: Any?,
    @JvmField val effectHandler: Any?,
    @JvmField val dependency: Any?,
    @JvmField val analytics: Any?,
    @JvmField val mode: Int
) : Reducer {

    /** The loading screen's reducer: [loadingDependency] is its interactor; [config] is kept as its analytics argument. */
    constructor(stateRunner: Any?, actionRunner: Any?, effectHandler: Any?, loadingDependency: Any?, config: Any?) :
        this(stateRunner, actionRunner, effectHandler, loadingDependency, config, LOADING)

    /** The accept-terms interactor (the terms' retrying sender). */
    val interactor: app.ui.HostAdapter get() = dependency as app.ui.HostAdapter

    /** The phone-confirm screen's interactor. */
    val scope: Any? get() = dependency

    /** Sends the view a one-shot effect. */
    val showEffect: suspend (Any?) -> Unit get() = { (actionRunner as ActionEffectRunner)(it) }

    /** Publishes a state to the view. */
    val showState: suspend (Any?) -> Unit get() = { (stateRunner as mvi.StateEffectRunner)(it) }

    /**
     * The reducer is chosen by mode alone; state and action are not looked at here. Mode 3 goes to
     * accept terms, and LOADING (-1, which the five-argument constructor passes) goes to the
     * loading reducer. Because mode is fixed at construction, any other value, such as 7 or 8,
     * throws UnmatchedStateException on every call.
     */
    override fun invoke(state: Any?, action: Any?): Any = when (mode) {
        3 -> reduceAcceptTerms(state, action)
        4 -> reduceEmailConfirm(state, action)
        5 -> reduceEmailEnter(state, action)
        6 -> reduceFinishingSuccess(state, action)
        9 -> reducePasswordCreate(state, action)
        10 -> reducePasswordEnter(state, action)
        11 -> reducePhoneConfirm(state, action)
        12 -> reducePhoneEnter(state, action)
        LOADING -> reduceLoading(state, action)
        else -> throw UnmatchedStateException()
    }

    /** Accept terms: the terms are sent from the content and their answer shown from the progress. */
    private fun reduceAcceptTerms(state: Any?, action: Any?): Any {
        // An action that is not an AcceptTermsEvent throws ClassCastException here, before the
        // state is checked.
        val event = action as ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent
        // Only two pairs change the state: Content with an AcceptEvent goes to Progress, and
        // Progress with any event other than AcceptEvent or SendAnalyticsEvent goes back to
        // Content. States are compared with ==, so only values equal to those two objects take
        // these branches.
        val next = when {
            state == ru.evtatia.sdk.auth.acceptTerms.AcceptTermsContent && event is ru.evtatia.sdk.auth.acceptTerms.AcceptEvent ->
                ru.evtatia.sdk.auth.acceptTerms.AcceptTermsProgress
            // For example, Progress with an EnrollmentSuccessEvent returns to Content, while
            // Progress with a repeated AcceptEvent or a SendAnalyticsEvent falls to the next
            // branch and stays in Progress.
            state == ru.evtatia.sdk.auth.acceptTerms.AcceptTermsProgress && event !is ru.evtatia.sdk.auth.acceptTerms.AcceptEvent &&
                event !is ru.evtatia.sdk.auth.acceptTerms.SendAnalyticsEvent -> ru.evtatia.sdk.auth.acceptTerms.AcceptTermsContent
            // Any other AcceptTermsState returns at once, unchanged, with a list holding only the
            // uncast effect handler and no lambdas. A state outside AcceptTermsState throws.
            state is ru.evtatia.sdk.auth.acceptTerms.AcceptTermsState -> return ReducerResult(listOf(effectHandler), state)
            else -> throw UnmatchedStateException()
        }
        // The accumulator starts from the state chosen above. Both lambdas below receive this
        // reducer as their first argument.
        val builder = EffectAccumulator(next)
        // The load lambda gets the accumulator itself and variant 0, and it is passed to a_2.H
        // before the dispatch lambda.
        a_2.H(builder, ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsLoadLambda(this, builder, 0))
        // Worked values: AcceptEvent gives 0, EnrollmentSuccessEvent gives 1, anything else gives
        // 2. Content moves only on an AcceptEvent, so variant 0 always pairs with the
        // Content-to-Progress step, and 1 or 2 only with Progress-to-Content.
        val variant = if (event is ru.evtatia.sdk.auth.acceptTerms.AcceptEvent) 0 else if (event is ru.evtatia.sdk.auth.acceptTerms.EnrollmentSuccessEvent) 1 else 2
        a_2.H(builder, ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsDispatchLambda(this, event, variant))
        return ReducerResult(builder.effects, builder.state)
    }

    /**
     * Email-enter states are t and u_2. u_2 is built by wrapping the current t, and the actions l,
     * k_2, d_2 and m_2 on a u_2 go back to its data, so u_2 is a layer over t that those four
     * actions remove. Example: t(a, b) with j_2 becomes u_2(t(a, b)), and a following d_2 returns
     * t(a, b). Across both states the b_2 lambda variants 0 to 6 each appear once, and the c_2
     * lambda variants 0 to 3 each appear once.
     */
    private fun reduceEmailEnter(state: Any?, action: Any?): Any {
        // This is a nullable cast: a null handler is passed on as null, while a non-null value of
        // another type throws.
        val effectHandler = this.effectHandler as EffectHandler?
        val currentState = state as ru.evtatia.sdk.auth.email.enter.v_2
        val currentAction = action as ru.evtatia.sdk.auth.email.enter.n_2
        // Analytics run before the state is checked. So an i_2, l or k_2 action is logged even
        // when the state then turns out to be neither t nor u_2 and the method throws.
        processAnalytics(currentState, currentAction)
        if (currentState is ru.evtatia.sdk.auth.email.enter.t) {
            // a_2 keeps the state: the c_2 lambda with variant 1 is passed to a_2.H before the
            // handler.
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
                // e_2 replaces the state with a new t built only from the action's a and b;
                // nothing is read from the current t.
                val newState = ru.evtatia.sdk.auth.email.enter.t(currentAction.a, currentAction.b)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.email.enter.impl.b_2(this, builder, null, 2)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            // b_2 uses the same two calls as a_2 in reverse order: the handler first, then c_2
            // with variant 2.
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
                // j_2 and c_2 both wrap the current t in u_2. They differ in the b_2 variant (3
                // against 4) and in the second lambda: m_2 gets both the action and the old t,
                // while c_2 gets the action with variant 3.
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
                // g_2 is the only t action that goes through a_2.O. It passes Zc with this reducer
                // and variant 6, then hands the handler to a_2.H.
                android.support.v4.media.session.a_2.O(builder, Zc(this, null, 6))
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            // Any other action on t keeps the state unchanged, and only the handler is given to
            // k_2.t, with no accumulator.
            val effects = kotlin.jvm.internal.k_2.t(effectHandler)
            return ReducerResult(effects, currentState)
        }
        if (currentState !is ru.evtatia.sdk.auth.email.enter.u_2) {
            throw UnmatchedStateException()
        }
        // enteredState is the wrapped value and becomes the next state. The n_2, o_2 and a_2
        // lambdas below still receive currentState, the u_2 itself.
        val enteredState = currentState.data
        // l, k_2 and d_2 each pass their own lambda (n_2, o_2, a_2) with the action and the u_2
        // through a_2.O. They then pass a b_2 lambda with a distinct variant (5, 6, 0) through
        // a_2.H.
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
        // m_2 unwraps like the three above, but its c_2 lambda (variant 0) gets only the action,
        // not the u_2, and its b_2 variant is 1.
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
        // Unmatched actions on u_2 keep the wrapper; only l, k_2, d_2 and m_2 remove it.
        val effects = kotlin.jvm.internal.k_2.t(effectHandler)
        return ReducerResult(effects, currentState)
    }

    // Reports email-enter analytics events when an analytics holder is set.
    private fun processAnalytics(
        state: ru.evtatia.sdk.auth.email.enter.v_2,
        action: ru.evtatia.sdk.auth.email.enter.n_2
    ) {
        // A null analytics value skips all logging; a non-null value of another type throws
        // ClassCastException.
        val holder = analytics as AnalyticsHolder?
        if (holder != null) {
            // Inside with, onNewEvent goes to the holder's logger. The logger's cast to
            // AnalyticsLogger throws if the holder carries something else.
            with(holder.analyticsLogger as AnalyticsLogger) {
                // This check stands apart from the else-if chain below: it needs state t, while
                // the i_2, l and k_2 events below fire whatever the state is.
                if (state is ru.evtatia.sdk.auth.email.enter.t && action is ru.evtatia.sdk.auth.email.enter.h_2) {
                    when (action.a) {
                        // Example: h_2 with ENROLLMENT or REGISTRATION logs
                        // RegistrationEnterEmail; with LOGIN or any other process nothing is
                        // logged.
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION,
                        -> onNewEvent(RegistrationEnterEmail)
                        else -> Unit
                    }
                }
                if (action is ru.evtatia.sdk.auth.email.enter.i_2) {
                    when (action.a) {
                        // Only REGISTRATION logs on i_2. An ENROLLMENT i_2 logs nothing.
                        ProcessType.REGISTRATION -> onNewEvent(RegistrationConfirmEmail)
                        else -> Unit
                    }
                } else if (action is ru.evtatia.sdk.auth.email.enter.l) {
                    // l's process goes through ProcessTypeMapper.map before matching, unlike h_2
                    // and i_2, whose a is matched as it stands. Only a mapped ENROLLMENT logs.
                    when (ProcessTypeMapper.map(action.a)) {
                        ProcessType.ENROLLMENT -> onNewEvent(RegistrationSuccessSentEmail)
                        else -> Unit
                    }
                } else if (action is ru.evtatia.sdk.auth.email.enter.k_2) {
                    // k_2 logs the same event as a mapped-ENROLLMENT l, with no process check at
                    // all.
                    onNewEvent(RegistrationSuccessSentEmail)
                }
            }
        }
    }

    /**
     * Finishing-success states are q_2, n_2, o_2 and p_2. q_2 is the hub: e_2, b_2 and a_2 move it
     * to n_2, p_2 and o_2. From each of those, one action returns to q_2: d_2 from n_2 and from
     * p_2, c_2 from o_2. In q_2 an action outside the eight listed throws, while n_2, o_2 and p_2
     * keep themselves on unknown actions.
     */
    private fun reduceFinishingSuccess(state: Any?, action: Any?): Any {
        // This is a nullable cast, used only where the handler is passed on or given to k_2.t.
        val effectHandler = this.effectHandler as EffectHandler?
        val currentState = state as ru.evtatia.sdk.auth.finishing.success.r
        val currentAction = action as ru.evtatia.sdk.auth.finishing.success.i_2
        // Here the analytics value is cast to acceptTerms.impl.b_2 rather than AnalyticsHolder,
        // and logging only happens while the state is q_2.
        val analytics = this.analytics as ru.evtatia.sdk.auth.acceptTerms.impl.b_2?
        if (analytics != null) {
            val logger = analytics.analyticsLogger
            if (currentState is ru.evtatia.sdk.auth.finishing.success.q_2) {
                if (currentAction is ru.evtatia.sdk.auth.finishing.success.h_2) {
                    // The result is the action's d. Only a BindSocialAccountSuccessResult adds a
                    // provider event, checked as SBER, then VK, then ESIA, so at most one extra
                    // event follows the success event.
                    val result = currentAction.d
                    when (currentAction.a) {
                        // Example: LOGIN with a VK bind result logs LoginSuccess, then
                        // SocialAccountsVKIDLoginSuccess. LOGIN with any other result logs only
                        // LoginSuccess.
                        ProcessType.LOGIN -> {
                            logger.onNewEvent(LoginSuccess)
                            if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.SBER) {
                                logger.onNewEvent(SocialAccountsSberIDLoginSuccess)
                            } else if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.VK) {
                                logger.onNewEvent(SocialAccountsVKIDLoginSuccess)
                            } else if (result is BindSocialAccountSuccessResult && result.service == OauthServiceProvider.ESIA) {
                                logger.onNewEvent(SocialAccountsEsiaLoginSuccess)
                            }
                        }
                        // ENROLLMENT and REGISTRATION share RegistrationSuccess and the
                        // registration provider events. Any other process logs nothing on h_2.
                        ProcessType.ENROLLMENT,
                        ProcessType.REGISTRATION,
                        -> {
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
                    // Only a LOGIN failure is reported. For other processes fail stays null and
                    // nothing is logged.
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
        // Logging above happens before this match, so it also runs when q_2 then throws on an
        // unknown action.
        if (currentState is ru.evtatia.sdk.auth.finishing.success.q_2) {
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.e_2) {
                // e_2 moves to n_2, carrying the action's a. Its b_2 lambda gets the accumulator
                // and variant 3, with no handler.
                val newState = ru.evtatia.sdk.auth.finishing.success.n_2(currentAction.a)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 3)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            // d_2 keeps q_2: c_2 with variant 3 is passed, then the handler. The same d_2 action
            // returns n_2 and p_2 to q_2.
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
                // b_2 moves to p_2 with the action's a, and the b_2 lambda gets variant 4.
                val newState = ru.evtatia.sdk.auth.finishing.success.p_2(currentAction.a)
                val builder = EffectAccumulator(newState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.b_2(this, builder, null, 4)
                )
                return ReducerResult(builder.effects, builder.state)
            }
            // c_2 keeps q_2 in the same way as d_2, with c_2 variant 4.
            if (currentAction is ru.evtatia.sdk.auth.finishing.success.c_2) {
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.H(
                    builder,
                    ru.evtatia.sdk.auth.finishing.success.impl.c_2(this, currentAction, null, 4)
                )
                android.support.v4.media.session.a_2.H(builder, effectHandler)
                return ReducerResult(builder.effects, builder.state)
            }
            // h_2, g_2 and f_2 keep q_2 and pass their c_2 lambda (variants 5, 6, 7) through a_2.O
            // rather than a_2.H, then the handler.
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
                // a_2 moves to o_2, built from the action's b and c. Its a is read only by the
                // logging above.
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
            // Any other action in q_2 throws instead of keeping the state, so a new action type
            // sent in q_2 needs its own branch.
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
        // n_2, o_2 and p_2 each leave on one action only, and always back to q_2, the object
        // itself rather than a new instance.
        val isApplicationState = currentState is ru.evtatia.sdk.auth.finishing.success.n_2
        val initialState = ru.evtatia.sdk.auth.finishing.success.q_2
        if (isApplicationState) {
            // n_2 with d_2 passes the b_2 lambda (variant 0) before c_2 (variant 0). By contrast,
            // the q_2 branches that stay put pass c_2 first and the handler after.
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
            // Any other action keeps n_2.
            val effects = kotlin.jvm.internal.k_2.t(effectHandler)
            return ReducerResult(effects, currentState)
        }
        if (currentState is ru.evtatia.sdk.auth.finishing.success.o_2) {
            // o_2 leaves only on c_2, with variant 1 for both lambdas.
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
            // Any other action keeps o_2.
            val effects = kotlin.jvm.internal.k_2.t(effectHandler)
            return ReducerResult(effects, currentState)
        }
        // A state that is none of q_2, n_2, o_2 or p_2 throws.
        if (currentState !is ru.evtatia.sdk.auth.finishing.success.p_2) {
            throw UnmatchedStateException()
        }
        // p_2 leaves on d_2, the same action as n_2, with variant 2 for both lambdas.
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
        // Any other action keeps p_2.
        val effects = kotlin.jvm.internal.k_2.t(effectHandler)
        return ReducerResult(effects, currentState)
    }

    // The email-confirm screen: the code is checked once it is complete, and a right code goes on
    // with the process unless the process has expired.
    private fun reduceEmailConfirm(state: Any?, action: Any?): Any {
        // This is a nullable cast, read only by the fallback branch at the end.
        val effectHandler = this.effectHandler as EffectHandler?
        val currentState = state as EmailConfirmState
        val currentAction = action as EmailConfirmEvent
        // The match is on the event alone; the state is never tested, so every EmailConfirmState
        // is handled the same way. ConfirmEffectLambda's variant differs per branch: 0 confirm, 1
        // restart, 2 failure, 3 changed code, 4 submitted code.
        return when (currentAction) {
            is CodeChanged -> {
                // Only the length check runs here; its answer changes the state.
                val builder = EffectAccumulator(currentState)
                // The state is left as it is, and the changed-code event goes to variant 3.
                android.support.v4.media.session.a_2.H(builder, ConfirmEffectLambda(this, currentAction, 3))
                ReducerResult(builder.effects, builder.state)
            }
            is CodeIncomplete -> {
                // The partial code and its length are stored without touching isProgress, and
                // pushState then hands builder.state to the state runner.
                val builder = EffectAccumulator(currentState.copy(code = currentAction.code, codeLength = currentAction.codeLength))
                android.support.v4.media.session.a_2.H(builder, pushState(builder))
                ReducerResult(builder.effects, builder.state)
            }
            is CodeComplete -> {
                // One copy stores the code and sets isProgress, and pushState is passed ahead of
                // the ConfirmCode lambda. Example: code "1234" with length 4 gives a state holding
                // "1234", 4 and isProgress true, then ConfirmCode("1234").
                val builder = EffectAccumulator(
                    currentState.copy(code = currentAction.code, codeLength = currentAction.codeLength, isProgress = true)
                )
                android.support.v4.media.session.a_2.H(builder, pushState(builder))
                android.support.v4.media.session.a_2.H(builder, ConfirmEffectLambda(this, ConfirmCode(currentAction.code), 0))
                ReducerResult(builder.effects, builder.state)
            }
            is SubmitCode -> {
                // The submitted code keeps the state and goes to variant 4.
                val builder = EffectAccumulator(currentState)
                android.support.v4.media.session.a_2.H(builder, ConfirmEffectLambda(this, currentAction, 4))
                ReducerResult(builder.effects, builder.state)
            }
            is Submit -> {
                // Progress is cleared and that state is pushed. offersIsChecked is read from the
                // incoming state, which this copy does not change.
                val builder = EffectAccumulator(currentState.copy(isProgress = false))
                android.support.v4.media.session.a_2.H(builder, pushState(builder))
                val nextStep = ShowNextStep(currentAction, currentState.offersIsChecked)
                // ShowNextStep goes straight to the action runner inside a suspend lambda passed
                // to a_2.O, not through ConfirmEffectLambda.
                android.support.v4.media.session.a_2.O(builder, suspend { (actionRunner as ActionEffectRunner)(nextStep) })
                ReducerResult(builder.effects, builder.state)
            }
            is ProcessExpired, is RestartProcess -> {
                // An expired process starts again, as a restart the user asks for does.
                val builder = EffectAccumulator(currentState.copy(code = "", isProgress = true))
                android.support.v4.media.session.a_2.H(builder, pushState(builder))
                // The RestartProcess object is passed even when the event was ProcessExpired, so
                // both events share variant 1. Before it, the code is emptied and isProgress set
                // in the pushed state.
                android.support.v4.media.session.a_2.H(builder, ConfirmEffectLambda(this, RestartProcess, 1))
                ReducerResult(builder.effects, builder.state)
            }
            is HandleFailure -> {
                // A failure empties the code and clears progress in the pushed state. The failure
                // event itself then goes to variant 2 through a_2.O.
                val builder = EffectAccumulator(currentState.copy(code = "", isProgress = false))
                android.support.v4.media.session.a_2.H(builder, pushState(builder))
                android.support.v4.media.session.a_2.O(builder, ConfirmEffectLambda(this, currentAction, 2))
                ReducerResult(builder.effects, builder.state)
            }
            else -> ReducerResult(kotlin.jvm.internal.k_2.t(effectHandler), currentState)
        }
    }

    // Publishes the state the accumulator holds when the effect runs.
    private fun pushState(builder: EffectAccumulator<*>): suspend () -> Any? =
        { (stateRunner as mvi.StateEffectRunner)(builder.state) }


    // Turns the current loading state and an action into the next state and its effects.
    private fun reduceLoading(state: Any?, action: Any?): Any {
        // These bare casts also smart-cast state and action for the rest of the method; a wrong
        // type throws here.
        state as ru.evtatia.sdk.auth.loading.c_2
        action as ru.evtatia.sdk.auth.loading.v_2
        // Loading states are a_2 and b_2 (b_2 is used without a constructor, so it is an object).
        // a_2 leaves only on p_2, to b_2. b_2 goes to a_2 only on k_2 and is rebuilt on i_2. Any
        // other state throws. Here effectHandler is the uncast field, since this method declares
        // no local of that name.
        return when (state) {
            is ru.evtatia.sdk.auth.loading.a_2 -> when (action) {
                is ru.evtatia.sdk.auth.loading.p_2 -> EffectAccumulator(ru.evtatia.sdk.auth.loading.b_2).run {
                    // The j_2 lambda gets the accumulator, and k_2 gets the action. j_2 variants
                    // 0, 1 and 2 mark the three branches that build a new state: p_2 here, then
                    // k_2 and i_2 below.
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.j_2(this@AuthReducer, this, null, 0))
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.k_2(this@AuthReducer, action, null))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.l -> EffectAccumulator(state).run {
                    // l keeps a_2 and passes the impl.l lambda with variant 0 through a_2.O, then
                    // the handler. d_2 in b_2 reuses that lambda with variant 1.
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.l(this@AuthReducer, null, 0))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                else -> ReducerResult(listOf(effectHandler), state)
            }
            is ru.evtatia.sdk.auth.loading.b_2 -> when (action) {
                is ru.evtatia.sdk.auth.loading.p_2 -> EffectAccumulator(state).run {
                    // Actions that pass the handler first (p_2, s_2, h_2, j_2, n_2, o_2, m_2) give
                    // their lambda to a_2.H after it. Actions that use a_2.O pass their lambda
                    // before the handler.
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.m_2(this@AuthReducer, action, null))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.f_2 -> EffectAccumulator(state).run {
                    // The n_2 lambda serves twelve b_2 actions, each with its own variant from 0
                    // to 11: g_2 0, e_2 1, t 2, n_2 3, o_2 4, m_2 5, f_2 6, u_2 7, s_2 8, r 9, q_2
                    // 10, i_2 11.
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 6))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.u_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 7))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.s_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 8))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.r -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 9))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.q_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 10))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.h_2 -> {
                    EffectAccumulator(state).run {
                        android.support.v4.media.session.a_2.H(this, effectHandler)
                        // h_2 and j_2 have lambdas of their own (o_2 and p_2) that take the
                        // action, and they pass no variant.
                        android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.o_2(this@AuthReducer, action, null))
                        ReducerResult(effects, this.state)
                    }
                }
                is ru.evtatia.sdk.auth.loading.j_2 -> {
                    EffectAccumulator(state).run {
                        android.support.v4.media.session.a_2.H(this, effectHandler)
                        android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.p_2(this@AuthReducer, action, null))
                        ReducerResult(effects, this.state)
                    }
                }
                is ru.evtatia.sdk.auth.loading.i_2 -> EffectAccumulator(ru.evtatia.sdk.auth.loading.b_2).run {
                    // i_2 starts again from b_2 and passes j_2 variant 2 before n_2 variant 11,
                    // with no handler.
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.j_2(this@AuthReducer, this, null, 2))
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 11))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.g_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 0))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.e_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 1))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.t -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 2))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.k_2 -> EffectAccumulator(ru.evtatia.sdk.auth.loading.a_2(action.a)).run {
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.j_2(this@AuthReducer, this, null, 1))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.n_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 3))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.o_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 4))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.m_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    android.support.v4.media.session.a_2.H(this, ru.evtatia.sdk.auth.loading.impl.n_2(this@AuthReducer, action, null, 5))
                    ReducerResult(effects, this.state)
                }
                is ru.evtatia.sdk.auth.loading.d_2 -> EffectAccumulator(state).run {
                    android.support.v4.media.session.a_2.O(this, ru.evtatia.sdk.auth.loading.impl.l(this@AuthReducer, null, 1))
                    android.support.v4.media.session.a_2.H(this, effectHandler)
                    ReducerResult(effects, this.state)
                }
                else -> ReducerResult(listOf(effectHandler), state)
            }

            else -> throw UnmatchedStateException()
        }
    }


    // Logs analytics for the action in the current state, then builds the next state with its effects.
    private fun reducePasswordCreate(state: Any?, action: Any?): ReducerResult {
        // This non-null cast makes a null effect handler throw here, before any logging, unlike
        // the nullable casts in most other modes.
        val handler = effectHandler as EffectHandler
        val currentState = state as ru.evtatia.sdk.auth.password.create.a_2
        val currentAction = action as ru.evtatia.sdk.auth.password.create.r
        // The analytics value is an AnalyticsContext here; both its logger and its router are read
        // below.
        val analytics = this.analytics as AnalyticsContext?
        if (analytics != null) {
            val logger = analytics.logger
            // Logging is limited to z_2 and A_2, the two states this reducer handles.
            when (currentState) {
                is ru.evtatia.sdk.auth.password.create.z_2 -> {
                    if (currentAction is ru.evtatia.sdk.auth.password.create.k_2) {
                        // k_2 in z_2 logs RegistrationEnterPassword for ENROLLMENT or
                        // REGISTRATION. b_2 below logs the tap-on-eye event for REGISTRATION only.
                        when (currentAction.a) {
                            ProcessType.ENROLLMENT,
                            ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPassword)

                            else -> Unit
                        }
                    } else if (currentAction is ru.evtatia.sdk.auth.password.create.b_2) {
                        when (currentAction.a) {
                            ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPasswordTapOnEye)

                            else -> Unit
                        }
                    }
                }

                is ru.evtatia.sdk.auth.password.create.A_2 -> {
                    if (currentAction is ru.evtatia.sdk.auth.password.create.n_2) {
                        // n_2's process goes through ProcessTypeMapper.map, and PASSWORD_RECOVERY
                        // is then split on the router's class.
                        when (ProcessTypeMapper.map(currentAction.a)) {
                            ProcessType.ENROLLMENT -> {
                                logger.onNewEvent(RegistrationSuccessSetPassword)
                            }

                            ProcessType.PASSWORD_RECOVERY -> {
                                // The classes are compared exactly, so a subclass of
                                // router.auth.b_2 does not match. A null router gives null, which
                                // takes the else branch and logs ProfileRecoveryPasswordSuccess.
                                if (analytics.router?.let { it::class } == ru.evtatia.sdk.auth.router.auth.b_2::class) {
                                    logger.onNewEvent(RecoveryPasswordSuccessSetPassword)
                                } else {
                                    logger.onNewEvent(ProfileRecoveryPasswordSuccess)
                                }
                            }

                            else -> {
                                Unit
                            }
                        }
                    } else if (currentAction is ru.evtatia.sdk.auth.password.create.h_2) {
                        // h_2 logs RegistrationSuccessSetPassword for any process, with no
                        // mapping.
                        logger.onNewEvent(RegistrationSuccessSetPassword)
                    }
                }
            }
        }

        // This when has no else, so it compiles only if z_2 and A_2 are the only subtypes of
        // password.create.a_2. No other state can reach this point.
        return when (currentState) {
            is ru.evtatia.sdk.auth.password.create.z_2 -> when (currentAction) {
                is ru.evtatia.sdk.auth.password.create.d_2 -> {
                    // d_2 puts action.a into the first value slot of z_2.a and leaves the second
                    // null. The handler is passed after G3_2 with variant 3.
                    val builder = EffectAccumulator(
                        ru.evtatia.sdk.auth.password.create.z_2.a(currentState, currentAction.a, null, false, false, false, false, true, true, 62)
                    )
                    android.support.v4.media.session.a_2.H(builder, G3_2(this, currentAction, null, 3))
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.j_2 -> {
                    // j_2 is the counterpart for the second slot: it leaves the first null and
                    // passes the b_2 lambda with variant 4.
                    val builder = EffectAccumulator(
                        ru.evtatia.sdk.auth.password.create.z_2.a(currentState, null, currentAction.a, false, false, false, false, true, true, 61)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 4)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.o_2 -> {
                    // o_2 copies the action's a, b and c into the third to fifth value slots.
                    val builder = EffectAccumulator(
                        ru.evtatia.sdk.auth.password.create.z_2.a(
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

                is ru.evtatia.sdk.auth.password.create.q_2 -> {
                    // q_2 keeps z_2 unchanged and hands p_2 both the action and the state, then
                    // the handler.
                    val builder = EffectAccumulator(currentState)
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.p_2(this, currentAction, currentState, null)
                    )
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.g_2 -> {
                    // g_2 puts the action's a and b into the seventh and eighth value slots.
                    val builder = EffectAccumulator(
                        ru.evtatia.sdk.auth.password.create.z_2.a(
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

                is ru.evtatia.sdk.auth.password.create.p_2 -> {
                    // p_2 leaves z_2 for A_2, built from the current state's a, b and f. A_2 later
                    // rebuilds z_2 from those same three values.
                    val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.create.A_2(currentState.a, currentState.b, currentState.f))
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 7)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.q_2(this, currentAction, currentState, null)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.i_2 -> {
                    // i_2 and c_2 keep z_2 and pass o_2 with variants 1 and 0 through a_2.O, then
                    // the handler.
                    val builder = EffectAccumulator(currentState)
                    android.support.v4.media.session.a_2.O(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.o_2(this, null, 1)
                    )
                    android.support.v4.media.session.a_2.H(builder, handler)
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.l -> {
                    // l writes the same value into both the first and second slots.
                    val value = currentAction.a
                    val builder = EffectAccumulator(
                        ru.evtatia.sdk.auth.password.create.z_2.a(currentState, value, value, true, true, true, false, true, true, 32)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 8)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.e_2 -> {
                    // e_2 puts action.a into the sixth value slot.
                    val builder = EffectAccumulator(
                        ru.evtatia.sdk.auth.password.create.z_2.a(currentState, null, null, false, false, false, currentAction.a, false, false, 223)
                    )
                    android.support.v4.media.session.a_2.H(
                        builder,
                        ru.evtatia.sdk.auth.password.create.impl.b_2(this, builder, null, 9)
                    )
                    ReducerResult(builder.effects, builder.state)
                }

                is ru.evtatia.sdk.auth.password.create.c_2 -> {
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

            is ru.evtatia.sdk.auth.password.create.A_2 -> {
                // All four A_2 actions return to z_2, rebuilt from A_2's a, b and c. They differ
                // only in the lambda passed through a_2.O and in the b_2 variant, 0 to 3.
                val flag = currentState.c
                val secondText = currentState.b
                val firstText = currentState.a
                when (currentAction) {
                    is ru.evtatia.sdk.auth.password.create.n_2 -> {
                        // Example: a z_2 with a = x, b = y and f = true goes to A_2(x, y, true) on
                        // p_2, and an n_2 then gives z_2(x, 220, y, true).
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.create.z_2(firstText, 220, secondText, flag))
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

                    is ru.evtatia.sdk.auth.password.create.h_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.create.z_2(firstText, 220, secondText, flag))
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

                    is ru.evtatia.sdk.auth.password.create.m_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.create.z_2(firstText, 220, secondText, flag))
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

                    is ru.evtatia.sdk.auth.password.create.f_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.create.z_2(firstText, 220, secondText, flag))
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


    // Maps a password-enter state and action to the next state and its effects,
    // logging analytics events first when an analytics context is present.
    private fun reducePasswordEnter(stateArg: Any?, actionArg: Any?): Any {
        // This nullable cast lets a null handler pass on as null.
        val handler = effectHandler as EffectHandler?
        val state = stateArg as ru.evtatia.sdk.auth.password.enter.w_2
        val action = actionArg as ru.evtatia.sdk.auth.password.enter.n_2
        // Analytics
        val context = analytics as ru.evtatia.sdk.auth.password.enter.impl.l?
        if (context != null) {
            // Events are logged only in u_2 and v_2. u_2's l must carry LOGIN as it stands, v_2's
            // b_2 is compared after ProcessTypeMapper.map, and g_2 logs LoginTapOnLostPassword for
            // any process.
            val logger: AnalyticsLogger = context.analyticsLogger
            when (state) {
                is ru.evtatia.sdk.auth.password.enter.u_2 -> if (action is ru.evtatia.sdk.auth.password.enter.l && action.a == ProcessType.LOGIN) {
                    logger.onNewEvent(LoginEnterPassword)
                } else if (action is ru.evtatia.sdk.auth.password.enter.g_2) {
                    logger.onNewEvent(LoginTapOnLostPassword)
                }
                is ru.evtatia.sdk.auth.password.enter.v_2 -> if (action is ru.evtatia.sdk.auth.password.enter.b_2 && ProcessTypeMapper.map(action.a) == ProcessType.LOGIN) {
                    logger.onNewEvent(LoginEnterPasswordSuccess)
                }
            }
        }
        // Reducer
        return when (state) {
            is ru.evtatia.sdk.auth.password.enter.u_2 -> {
                // The when on state has no else, so u_2 and v_2 are the only subtypes of
                // password.enter.w_2. u_2 moves to v_2 on m_2 or g_2. Each of v_2's six listed
                // actions returns to u_2 with the same password. Across both states the a_2 lambda
                // variants 0 to 8 each appear once.
                val password = state.password
                when (action) {
                    is ru.evtatia.sdk.auth.password.enter.d_2 -> {
                        // d_2 replaces the password with action.a and gives null as the second
                        // value.
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(action.a, null))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 4))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.a_2 -> {
                        // a_2 keeps u_2, passing the handler before the b_2 lambda with variant 1.
                        val builder = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.H(builder, handler)
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 1))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.m_2 -> {
                        // m_2 and g_2 both move to v_2 with the same password. m_2 hands the
                        // action to b_2 with variant 2, while g_2 passes c_2 with variant 3 and no
                        // action.
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.v_2(password))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 5))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 2))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.k_2 -> {
                        // k_2 and c_2 keep u_2, passing c_2 with variants 1 and 2 through a_2.O,
                        // then the handler.
                        val builder = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 1))
                        android.support.v4.media.session.a_2.H(builder, handler)
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.c_2 -> {
                        val builder = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 2))
                        android.support.v4.media.session.a_2.H(builder, handler)
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.g_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.v_2(password))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 6))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.c_2(this, null, 3))
                        ReducerResult(builder.effects, builder.state)
                    }
                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(handler), state)
                }
            }
            is ru.evtatia.sdk.auth.password.enter.v_2 -> {
                val password = state.password
                when (action) {
                    is ru.evtatia.sdk.auth.password.enter.b_2 -> {
                        // b_2, i_2, f_2 and h_2 return to u_2 and give the action to the b_2
                        // lambda with variants 3, 4, 5 and 0. j_2 passes c_2 with variant 0
                        // instead.
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 3))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 7))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.i_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 4))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 8))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.f_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 5))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 0))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.e_2 -> {
                        // e_2 is the one v_2 action that carries a failure back: u_2 is built with
                        // the password and action.a, and no action lambda is passed.
                        val failure: FeatureFailure = action.a
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(password, failure))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 1))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.h_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(password))
                        android.support.v4.media.session.a_2.O(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.b_2(this, action, null, 0))
                        android.support.v4.media.session.a_2.H(builder,
                            ru.evtatia.sdk.auth.password.enter.impl.a_2(this, builder, null, 2))
                        ReducerResult(builder.effects, builder.state)
                    }
                    is ru.evtatia.sdk.auth.password.enter.j_2 -> {
                        val builder = EffectAccumulator(ru.evtatia.sdk.auth.password.enter.u_2(password))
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


    // Logs the SMS code analytics event for the transition, then reduces the action into a new state and its effects.
    private fun reducePhoneConfirm(rawState: Any?, rawAction: Any?): Any {
        // This non-null cast makes a null effect handler throw here, before analytics.
        val effectHandler = this.effectHandler as EffectHandler
        val state = rawState as ru.evtatia.sdk.auth.phone.confirm.w_2
        val action = rawAction as ru.evtatia.sdk.auth.phone.confirm.n_2
        // The target is cast to a nullable logger but dereferenced with !!, so a null target
        // throws only once one of the events below is reached.
        val host = analytics as AnalyticsTarget?
        if (host != null) {
            val analyticsLogger = host.target as AnalyticsLogger?
            when (state) {
                is ru.evtatia.sdk.auth.phone.confirm.v_2 -> {
                    when (action) {
                        is ru.evtatia.sdk.auth.phone.confirm.e_2 -> {
                            // e_2's a goes through toProcessType before matching, while k_2 below
                            // matches action.a directly. Example: LOGIN logs
                            // LoginSuccessSentSmsCode, and PASSWORD_RECOVERY logs
                            // RecoveryPasswordSuccessSentSmsCode.
                            when (action.a.toProcessType()) {
                                ProcessType.LOGIN -> analyticsLogger!!.onNewEvent(LoginSuccessSentSmsCode)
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
        // There is no else, so u_2 and v_2 are the only phone.confirm.w_2 subtypes. The b value is
        // carried over on every transition except g_2, which sets it to false.
        return when (state) {
            is ru.evtatia.sdk.auth.phone.confirm.u_2 -> {
                val phone = state.a
                val resendAvailable = state.b
                when (action) {
                    is ru.evtatia.sdk.auth.phone.confirm.a_2 -> {
                        // a_2 keeps u_2, passing b_2 with variant 6 before the handler.
                        val accumulator = EffectAccumulator(state)
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 6))
                        android.support.v4.media.session.a_2.H(accumulator, effectHandler)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.c_2 -> {
                        // c_2 moves to v_2 with action.a replacing the state's a. a_2 variant 0
                        // then b_2 variant 0 receive the accumulator and the action.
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
                        // f_2, i_2 and l keep u_2 and pass c_2 with variants 0, 1 and 2 through
                        // a_2.O, then the handler. l in v_2 uses variant 3.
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
                        // Example: an empty code with a stored failure keeps that failure, while a
                        // code of "5" builds u_2 with a null failure.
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
                        // j_2 moves to v_2 keeping a and b, and g_2 below does the same but sets b
                        // to false.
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
                        // e_2, m_2 and h_2 all return to u_2 with a and b kept, a null failure and
                        // a trailing 12. Their b_2 lambda variants are 3, 4 and 5 through a_2.O.
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2(phone, resendAvailable, null, 12))
                        android.support.v4.media.session.a_2.O(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.b_2(this, action, null, 3))
                        android.support.v4.media.session.a_2.H(accumulator,
                            ru.evtatia.sdk.auth.phone.confirm.impl.a_2(this, accumulator, null, 4))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }
                    is ru.evtatia.sdk.auth.phone.confirm.d_2 -> {
                        // d_2 stores the failure and empties a. By the rule in the b_2 branch
                        // above, the failure then survives until a non-empty code arrives.
                        val failure: FeatureFailure = action.a
                        val accumulator = EffectAccumulator(
                            ru.evtatia.sdk.auth.phone.confirm.u_2("", resendAvailable, failure))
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


    /**
     * Phone-enter states are d_2, a_2, c_2 and b_2. d_2 and c_2 reach a_2, a_2 moves to c_2 on r
     * or h_2, and b_2 wraps a whole a_2 so that it can be unwrapped later. Example: a_2(C1, p) on
     * u_2 becomes b_2(a_2(C1, p)), and a p_2 carrying C2 then gives a_2(C2, p).
     */
    private fun reducePhoneEnter(state: Any?, action: Any?): Any {
        // This nullable cast lets a null handler pass on as null.
        val effect = effectHandler as EffectHandler?
        state as ru.evtatia.sdk.auth.phone.enter.e_2
        // Like the state cast above it, this bare cast smart-casts action for the rest of the
        // method.
        action as ru.evtatia.sdk.auth.phone.enter.w_2
        (analytics as y_2?)?.let { ctx ->
            val logger: AnalyticsLogger = ctx.analyticsLogger
            // d_2 and c_2 log the same enter-phone events for j_2, reading the process from
            // action.b. a_2 logs the get-SMS events for f_2, reading action.a.
            when (state) {
                is ru.evtatia.sdk.auth.phone.enter.d_2 -> {
                    when (action) {
                        is ru.evtatia.sdk.auth.phone.enter.j_2 -> {
                            when (action.b) {
                                ProcessType.ENROLLMENT,
                                ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPhone)
                                ProcessType.PASSWORD_RECOVERY -> logger.onNewEvent(RecoveryPasswordEnterPhone)
                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }

                is ru.evtatia.sdk.auth.phone.enter.c_2 -> {
                    when (action) {
                        is ru.evtatia.sdk.auth.phone.enter.j_2 -> {
                            when (action.b) {
                                ProcessType.ENROLLMENT,
                                ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPhone)
                                ProcessType.PASSWORD_RECOVERY -> logger.onNewEvent(RecoveryPasswordEnterPhone)
                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }

                is ru.evtatia.sdk.auth.phone.enter.a_2 -> {
                    when (action) {
                        is ru.evtatia.sdk.auth.phone.enter.f_2 -> {
                            when (action.a) {
                                ProcessType.ENROLLMENT,
                                ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationTapOnGetSms)
                                ProcessType.PASSWORD_RECOVERY -> logger.onNewEvent(RecoveryPasswordTapOnGetSms)
                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
            // This check sits outside the state match: in any state, a q_2 action whose a is
            // REGISTRATION logs its own b as the event.
            if (action is ru.evtatia.sdk.auth.phone.enter.q_2) {
                when (action.a) {
                    ProcessType.REGISTRATION -> logger.onNewEvent(action.b)
                    else -> Unit
                }
            }
        }
        // A state outside d_2, a_2, c_2 and b_2 throws.
        return when (state) {
            is ru.evtatia.sdk.auth.phone.enter.d_2 -> when (action) {
                is ru.evtatia.sdk.auth.phone.enter.j_2 -> {
                    val accumulator = EffectAccumulator(state)
                    // The unqualified a_2 here is the imported helper, not the phone.enter.a_2
                    // state named in full below.
                    a_2.H(accumulator, effect)
                    a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 1))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is ru.evtatia.sdk.auth.phone.enter.t -> {
                    val country: CountryCallingCode = action.a
                    val phone: String = action.b
                    // t moves to a_2 with the action's country and phone, while s_2 below takes
                    // only the country and passes null for the phone.
                    val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, phone))
                    a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 6))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is ru.evtatia.sdk.auth.phone.enter.s_2 -> {
                    val country: CountryCallingCode = action.a
                    val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, null, 6))
                    a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 7))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
            }

            is ru.evtatia.sdk.auth.phone.enter.a_2 -> {
                val phone: String = state.phone
                val country: CountryCallingCode = state.countryCallingCode
                when (action) {
                    is ru.evtatia.sdk.auth.phone.enter.u_2 -> {
                        // u_2 wraps the whole a_2 in b_2, and the socialAccount.c_2 lambda with
                        // variant 14 receives that same a_2 through a_2.O.
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.b_2(state))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, state, null, 14))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 8))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.f_2 -> {
                        val accumulator = EffectAccumulator(state)
                        a_2.H(accumulator, effect)
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 2))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.r -> {
                        // r moves to c_2 with the kept country but the action's c in the phone
                        // slot, while h_2 below keeps both.
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.c_2(country, action.c))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 9))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.q_2(this, action, state, null))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.h_2 -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.c_2(country, phone))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 10))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 3))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.p_2 -> {
                        val selectedCountry: CountryCallingCode = action.a
                        // p_2 swaps the country and keeps the current phone.
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(selectedCountry, phone))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 11))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.o_2 -> {
                        val accumulator = EffectAccumulator(state)
                        // o_2, k_2 and i_2 keep a_2 and pass impl.a_2 with variants 1, 2 and 0
                        // through a_2.O, then the handler.
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.a_2(this, null, 1))
                        a_2.H(accumulator, effect)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.k_2 -> {
                        val accumulator = EffectAccumulator(state)
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.a_2(this, null, 2))
                        a_2.H(accumulator, effect)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.i_2 -> {
                        val accumulator = EffectAccumulator(state)
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.a_2(this, null, 0))
                        a_2.H(accumulator, effect)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
                }
            }

            is ru.evtatia.sdk.auth.phone.enter.c_2 -> {
                val phone: String = state.phone
                val country: CountryCallingCode = state.countryCallingCode
                when (action) {
                    is ru.evtatia.sdk.auth.phone.enter.m_2 -> {
                        // All four c_2 actions go back to a_2 with the same country and phone.
                        // m_2, n_2 and l each get their own lambda with the action and the c_2
                        // state, v_2 uses f_2 with variant 0, and the b_2 variants run from 2 to
                        // 5.
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, phone))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.c_2(this, action, state, null))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 2))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.n_2 -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, phone))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.d_2(this, action, state, null))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 3))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.l -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, phone))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.e_2(this, action, state, null))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 4))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.v_2 -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, phone))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 0))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 5))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
                }
            }

            is ru.evtatia.sdk.auth.phone.enter.b_2 -> {
                // countryInput is the a_2 that u_2 wrapped. p_2 unwraps it with a new country, and
                // g_2 unwraps it unchanged. Other actions keep b_2.
                val countryInput = state.data
                when (action) {
                    is ru.evtatia.sdk.auth.phone.enter.p_2 -> {
                        val selectedCountry: CountryCallingCode = action.a
                        val phone: String = countryInput.phone
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(selectedCountry, phone))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 0))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is ru.evtatia.sdk.auth.phone.enter.g_2 -> {
                        val accumulator = EffectAccumulator(countryInput)
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 1))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
                }
            }

            else -> throw UnmatchedStateException()
        }
    }

    /**
     * -1 lies outside the non-negative modes matched in invoke, so the loading branch cannot
     * collide with them.
     */
    private companion object {
        /** The loading screen's mode, which its callers do not pass. */
        const val LOADING = -1
    }
}
