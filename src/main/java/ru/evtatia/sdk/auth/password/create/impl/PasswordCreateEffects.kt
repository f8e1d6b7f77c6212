package ru.evtatia.sdk.auth.password.create.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.password.create.A_2
import ru.evtatia.sdk.auth.password.create.z_2

/** Publishes the accumulated state; every kind does the same. */
class b_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/** Shows the process's next step once the password is set. */
class a_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.password.create.n_2, state: A_2, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(action)
}

/** Tells the view the password is set and the flow is over. */
class c_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.password.create.h_2, state: A_2, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(action)
}

/** Shows why setting the password failed (kind 0: a failure, 1: the process expired). */
class d_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.password.create.r, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(action)
}

/** Kind 0 opens the help, kind 1 leaves the screen. */
class o_2(private val reducer: AuthReducer, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(
        if (kind == 0) ru.evtatia.sdk.auth.password.create.c_2 else ru.evtatia.sdk.auth.password.create.i_2
    )
}

/** Checks the password and its repeat. */
class p_2(private val reducer: AuthReducer, action: ru.evtatia.sdk.auth.password.create.q_2, private val state: z_2, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.dependency as EmailConfirmInteractorImpl).checkPasswords(state.a, state.b)
}

/** Sets the password. */
class q_2(private val reducer: AuthReducer, action: ru.evtatia.sdk.auth.password.create.p_2, private val state: z_2, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.dependency as EmailConfirmInteractorImpl).setPassword(state.a)
}
