package ru.evtatia.sdk.auth.finishing.success.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects

/**
 * The finishing-success screen's interactor: finishes the sign-in on the server and answers with
 * the screen's next action.
 */
interface i_2 {
    suspend fun finish(): ru.evtatia.sdk.auth.finishing.success.i_2
}

/** Publishes the accumulated state; every kind does the same. */
class b_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/** Kinds 0 to 4 finish the sign-in; 5 to 7 hand the action to the view (result, leave, cancel). */
class c_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.finishing.success.i_2, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0, 1, 2, 3, 4 -> (reducer.dependency as i_2).finish()
        else -> (reducer.actionRunner as ActionEffectRunner)(action)
    }
}
