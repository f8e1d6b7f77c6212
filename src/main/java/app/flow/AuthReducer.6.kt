package app.flow

import android.support.v4.media.session.a_2
import errors.UnmatchedStateException
import functions.Reducer
import mvi.EffectAccumulator
import mvi.EffectHandler
import mvi.ReducerResult
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordEnterPhone
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordTapOnGetSms
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPhone
import ru.evtatia.sdk.auth.analytics.RegistrationTapOnGetSms
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.email.confirm.impl.y_2
import ru.evtatia.sdk.auth.phone.enter.b_2
import ru.evtatia.sdk.auth.phone.enter.c_2
import ru.evtatia.sdk.auth.phone.enter.d_2
import ru.evtatia.sdk.auth.phone.enter.e_2
import ru.evtatia.sdk.auth.phone.enter.f_2
import ru.evtatia.sdk.auth.phone.enter.g_2
import ru.evtatia.sdk.auth.phone.enter.h_2
import ru.evtatia.sdk.auth.phone.enter.i_2
import ru.evtatia.sdk.auth.phone.enter.j_2
import ru.evtatia.sdk.auth.phone.enter.k_2
import ru.evtatia.sdk.auth.phone.enter.l
import ru.evtatia.sdk.auth.phone.enter.m_2
import ru.evtatia.sdk.auth.phone.enter.n_2
import ru.evtatia.sdk.auth.phone.enter.o_2
import ru.evtatia.sdk.auth.phone.enter.p_2
import ru.evtatia.sdk.auth.phone.enter.q_2
import ru.evtatia.sdk.auth.phone.enter.r
import ru.evtatia.sdk.auth.phone.enter.s_2
import ru.evtatia.sdk.auth.phone.enter.t
import ru.evtatia.sdk.auth.phone.enter.u_2
import ru.evtatia.sdk.auth.phone.enter.v_2
import ru.evtatia.sdk.auth.phone.enter.w_2

// Maps phone entry states and actions onto the next state and the effects to run.
class AuthReducer(
    @JvmField val defaultEffect: Any?,
    @JvmField val analyticsContext: Any?,
) : Reducer {

    /**
     * Any state that is not d_2, a_2, c_2 or b_2 throws UnmatchedStateException. An action that a
     * known state does not handle keeps the state and yields only the result of k_2.t on the
     * default effect.
     */
    private fun reduce(state: Any?, action: Any?): Any {
        // May be null. It is passed to a_2.H and k_2.t as is.
        val effect = defaultEffect as EffectHandler?
        state as e_2
        // A state that is not e_2, or an action that is not w_2, fails here with
        // ClassCastException before anything is logged.
        action as w_2
        (analyticsContext as y_2?)?.let { ctx ->
            val logger: AnalyticsLogger = ctx.a
            // Analytics runs before the transition and does not depend on it, so the same action
            // logs once even if the state ends up unchanged.
            when (state) {
                is d_2 -> {
                    when (action) {
                        is j_2 -> {
                            when (action.b) {
                                // ENROLLMENT is counted under the registration event. Process
                                // types not listed log nothing.
                                ProcessType.ENROLLMENT,
                                ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPhone)
                                ProcessType.PASSWORD_RECOVERY -> logger.onNewEvent(RecoveryPasswordEnterPhone)
                                else -> Unit
                            }
                        }

                        else -> Unit
                    }
                }

                is c_2 -> {
                    when (action) {
                        is j_2 -> {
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
                        is f_2 -> {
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
            // Runs for q_2 in every state, outside the per-state checks above, but logs only for
            // REGISTRATION. Here ENROLLMENT logs nothing, unlike the checks above.
            if (action is q_2) {
                when (action.a) {
                    // Logs the event carried in the action itself rather than a fixed event.
                    ProcessType.REGISTRATION -> logger.onNewEvent(action.b)
                    else -> Unit
                }
            }
        }
        return when (state) {
            is d_2 -> when (action) {
                is j_2 -> {
                    val accumulator = EffectAccumulator(state)
                    // The default effect goes in before the action-specific effect. This branch
                    // and f_2 in the entry state keep the state unchanged.
                    a_2.H(accumulator, effect)
                    a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 1))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is t -> {
                    val country: CountryCallingCode = action.a
                    val phone: String = action.b
                    // Both the country and the phone come from the action.
                    val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, phone, 2))
                    a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 6))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                is s_2 -> {
                    val country: CountryCallingCode = action.a
                    // Only the country is known here, so the phone is null.
                    val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(country, null, 6))
                    a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 7))
                    ReducerResult(accumulator.effects, accumulator.state)
                }

                else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
            }

            is ru.evtatia.sdk.auth.phone.enter.a_2 -> {
                val phone: String = state.b
                val country: CountryCallingCode = state.a
                when (action) {
                    is u_2 -> {
                        // Wraps the current entry state in b_2 so that g_2 can later restore it
                        // unchanged and p_2 can reuse its phone.
                        val accumulator = EffectAccumulator(b_2(state))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.api.account.socialAccount.c_2(this, state, null, 14))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 8))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is f_2 -> {
                        val accumulator = EffectAccumulator(state)
                        a_2.H(accumulator, effect)
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 2))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is r -> {
                        // Moves on using the phone carried by the action, not the one in the
                        // state, while the country stays as entered.
                        val accumulator = EffectAccumulator(c_2(action.c, country))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 9))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.q_2(this, action, state, null))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is h_2 -> {
                        // Unlike r, this moves on with the phone already held in the state.
                        val accumulator = EffectAccumulator(c_2(phone, country))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 10))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 3))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is p_2 -> {
                        val selectedCountry: CountryCallingCode = action.a
                        // Only the country is replaced, and the typed phone is kept.
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(phone, selectedCountry))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 11))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is o_2 -> {
                        val accumulator = EffectAccumulator(state)
                        // a_2.O runs before the default effect is added, so keep this order when
                        // editing these three branches.
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.a_2(this, null, 1))
                        a_2.H(accumulator, effect)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is k_2 -> {
                        val accumulator = EffectAccumulator(state)
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.a_2(this, null, 2))
                        a_2.H(accumulator, effect)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is i_2 -> {
                        val accumulator = EffectAccumulator(state)
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.a_2(this, null, 0))
                        a_2.H(accumulator, effect)
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
                }
            }

            is c_2 -> {
                val phone: String = state.b
                val country: CountryCallingCode = state.a
                when (action) {
                    is m_2 -> {
                        // Every action handled in c_2 returns to the entry state with the same
                        // phone and country.
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(phone, country))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.c_2(this, action, state, null))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 2))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is n_2 -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(phone, country))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.d_2(this, action, state, null))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 3))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is l -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(phone, country))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.e_2(this, action, state, null))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 4))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is v_2 -> {
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(phone, country))
                        a_2.O(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.f_2(this, action, null, 0))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 5))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    else -> ReducerResult(kotlin.jvm.internal.k_2.t(effect), state)
                }
            }

            is b_2 -> {
                val countryInput = state.a
                when (action) {
                    is p_2 -> {
                        val selectedCountry: CountryCallingCode = action.a
                        // The phone comes from the wrapped entry state, because b_2 keeps no phone
                        // of its own.
                        val phone: String = countryInput.b
                        val accumulator = EffectAccumulator(ru.evtatia.sdk.auth.phone.enter.a_2(phone, selectedCountry))
                        a_2.H(accumulator, ru.evtatia.sdk.auth.phone.enter.impl.b_2(this, accumulator, null, 0))
                        ReducerResult(accumulator.effects, accumulator.state)
                    }

                    is g_2 -> {
                        // Returns to the exact entry state saved when b_2 was built, so the phone
                        // and country typed before come back as they were.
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
}
