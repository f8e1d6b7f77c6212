/*
 * Holds the suspend blocks the email-enter reducer schedules as effects, each built around the
 * AuthReducer it works through. A block either publishes state through the reducer's stateRunner,
 * hands a one-shot effect to the view through its actionRunner, or calls the ServiceHolder kept as
 * the reducer's dependency. The ServiceHolder's answer is the screen's next action. Only kind 1 of
 * c_2 answers without the server, by checking the typed email locally.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import android.util.Patterns
import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import ru.evtatia.sdk.auth.email.enter.EmailEnterBackState
import ru.evtatia.sdk.auth.email.enter.EmailEnterFailureState
import ru.evtatia.sdk.auth.email.enter.EmailEnterNavigationState
import ru.evtatia.sdk.auth.email.enter.EmailEnterProcessState
import services.ServiceHolder

/** Publishes the accumulated state; every kind does the same. */
class b_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/** Kind 0 closes the screen; 1 checks a typed email; 2 restarts the process; 3 goes on after the second factor. */
class c_2(private val reducer: AuthReducer, private val action: Any?, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        // Kind 0 ignores the action and sends the view EmailEnterBackState as a one-shot effect,
        // not as a state.
        0 -> (reducer.actionRunner as ActionEffectRunner)(EmailEnterBackState)
        1 -> {
            // Kind 1 must be built with an EmailChanged action; any other action fails this cast.
            val email = (action as ru.evtatia.sdk.auth.email.enter.a_2).a
            ru.evtatia.sdk.auth.email.enter.e_2(email, Patterns.EMAIL_ADDRESS.matcher(email).matches())
        }
        // Kind 2 ignores the action; every kind other than 0, 1 and 2 falls through to proceed,
        // which needs a TwoFaConfirmed action.
        2 -> (reducer.dependency as ServiceHolder).restartProcess()
        else -> (reducer.dependency as ServiceHolder).proceed((action as ru.evtatia.sdk.auth.email.enter.c_2).a)
    }
}

/** Sends the entered email. */
class m_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.email.enter.j_2, private val state: ru.evtatia.sdk.auth.email.enter.t, continuation: Any?) : suspend () -> Any? {
    /**
     * The process type comes from Submit, the email from the state the block was built with.
     */
    override suspend fun invoke(): Any? = (reducer.dependency as ServiceHolder).setEmail(action.a, state.email)
}

/** Shows the process's next step. */
class n_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.email.enter.l, state: Any?, continuation: Any?) : suspend () -> Any? {
    /**
     * Each of the last three blocks wraps its action's payload in a different effect for the view.
     */
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(EmailEnterNavigationState(action.a))
}

/** Opens the process to go on with. */
class o_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.email.enter.k_2, state: Any?, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(EmailEnterProcessState(action.a))
}

/** Shows the failure. */
class a_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.email.enter.d_2, state: Any?, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(EmailEnterFailureState(action.a))
}
