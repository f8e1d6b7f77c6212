package ru.evtatia.sdk.auth.password.enter.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import routing.RouteHost
import ru.evtatia.sdk.auth.password.enter.BackEffect
import ru.evtatia.sdk.auth.password.enter.FailureEffect
import ru.evtatia.sdk.auth.password.enter.LoadingEffect
import ru.evtatia.sdk.auth.password.enter.SupportEmailEffect

/** Publishes the accumulated state; every kind does the same. */
class a_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/** Kind 1 starts the screen, kind 2 sends the password; the others hand the server's answer to the view (a failure as the screen's FailureEffect). */
class b_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.password.enter.n_2, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        1 -> (reducer.dependency as RouteHost).start()
        2 -> (reducer.dependency as RouteHost).enterPassword((action as ru.evtatia.sdk.auth.password.enter.m_2).a)
        5 -> (reducer.actionRunner as ActionEffectRunner)(FailureEffect((action as ru.evtatia.sdk.auth.password.enter.f_2).a))
        else -> (reducer.actionRunner as ActionEffectRunner)(action)
    }
}

/** Kind 3 starts the password recovery; 0, 1 and 2 tell the view: recovery started (its dialog), leave, write to support. */
class c_2(private val reducer: AuthReducer, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        3 -> (reducer.dependency as RouteHost).recoverPassword()
        0 -> (reducer.actionRunner as ActionEffectRunner)(LoadingEffect)
        1 -> (reducer.actionRunner as ActionEffectRunner)(BackEffect)
        else -> (reducer.actionRunner as ActionEffectRunner)(SupportEmailEffect)
    }
}
