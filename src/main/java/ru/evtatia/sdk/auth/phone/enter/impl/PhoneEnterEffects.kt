package ru.evtatia.sdk.auth.phone.enter.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterCountryOnly
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput
import ru.evtatia.sdk.auth.phone.enter.w_2

/** Publishes the accumulated state; every kind does the same. */
class b_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/** Kind 0 leaves the screen, 1 opens the help, 2 clears the phone. */
class a_2(private val reducer: AuthReducer, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(
        when (kind) {
            0 -> ru.evtatia.sdk.auth.phone.enter.i_2
            1 -> ru.evtatia.sdk.auth.phone.enter.o_2
            else -> ru.evtatia.sdk.auth.phone.enter.k_2
        }
    )
}

/** Hands the server's answer to the view. */
class c_2(private val reducer: AuthReducer, private val action: w_2, state: PhoneEnterCountryOnly, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(action)
}

/** Hands the server's answer to the view. */
class d_2(private val reducer: AuthReducer, private val action: w_2, state: PhoneEnterCountryOnly, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(action)
}

/** Hands the server's answer to the view. */
class e_2(private val reducer: AuthReducer, private val action: w_2, state: PhoneEnterCountryOnly, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(action)
}

/** Kind 1 loads the first country, 2 asks for an SMS code, 3 sends the phone; kind 0 hands the server's answer to the view. */
class f_2(private val reducer: AuthReducer, private val action: w_2, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val interactor = reducer.dependency as EmailConfirmInteractorImpl
        return when (kind) {
            1 -> interactor.startPhoneEnter((action as ru.evtatia.sdk.auth.phone.enter.j_2).b)
            2 -> interactor.requestSms((action as ru.evtatia.sdk.auth.phone.enter.f_2).a)
            3 -> (action as ru.evtatia.sdk.auth.phone.enter.h_2).let { interactor.setPhone(it.a, it.b) }
            else -> (reducer.actionRunner as ActionEffectRunner)(action)
        }
    }
}

/** Sends the phone the action carries, for the country of the input. */
class q_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.phone.enter.r, private val state: PhoneEnterPhoneInput, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (reducer.dependency as EmailConfirmInteractorImpl).setPhone(state.countryCallingCode, action.c)
}
