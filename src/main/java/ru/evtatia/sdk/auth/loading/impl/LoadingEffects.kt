package ru.evtatia.sdk.auth.loading.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import ru.evtatia.sdk.auth.loading.CancelledState
import ru.evtatia.sdk.auth.loading.FinishedState
import ru.evtatia.sdk.auth.loading.LoginProcessState
import ru.evtatia.sdk.auth.loading.NavigateToRouteState
import ru.evtatia.sdk.auth.loading.OauthCodeRequestState
import ru.evtatia.sdk.auth.loading.ProcessRouteState
import ru.evtatia.sdk.auth.loading.v_2

/**
 * The loading screen's interactor: [start] begins the flow on the server; [handle] sends it what
 * an action carries (a step's result, an OAuth code). Each answers with the screen's next action.
 */
interface LoadingDependency {
    suspend fun start(): v_2

    suspend fun handle(action: v_2): v_2
}

typealias i_2 = LoadingDependency

/** Publishes the accumulated state; every kind does the same. */
class j_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/** Starts the flow again after a failure. */
class k_2(private val reducer: AuthReducer, action: Any?, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.dependency as LoadingDependency).start()
}

/** Starts the flow. */
class m_2(private val reducer: AuthReducer, action: Any?, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.dependency as LoadingDependency).start()
}

/** Sends the action's content to the interactor. */
class o_2(private val reducer: AuthReducer, private val action: v_2, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.dependency as LoadingDependency).handle(action)
}

/** Sends the action's content to the interactor. */
class p_2(private val reducer: AuthReducer, private val action: v_2, continuation: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.dependency as LoadingDependency).handle(action)
}

/** Kind 0 cancels the sign-in; kind 1 finishes the screen. */
class l(private val reducer: AuthReducer, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (reducer.actionRunner as ActionEffectRunner)(if (kind == 0) CancelledState else FinishedState)
}

/**
 * Kinds 3, 4, 5, 8 and 11 send the action's content to the interactor; kinds 6, 7, 9 and 10 show
 * a route, a login process, a process route or an OAuth request; kinds 0, 1 and 2 hand the action
 * to the view.
 */
class n_2(private val reducer: AuthReducer, private val action: v_2, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val view = reducer.actionRunner as ActionEffectRunner
        return when (kind) {
            6 -> view(NavigateToRouteState((action as ru.evtatia.sdk.auth.loading.f_2).a))
            7 -> (action as ru.evtatia.sdk.auth.loading.u_2).let { view(LoginProcessState(it.a, it.b)) }
            9 -> view(ProcessRouteState((action as ru.evtatia.sdk.auth.loading.r).a))
            10 -> view(OauthCodeRequestState((action as ru.evtatia.sdk.auth.loading.q_2).a))
            0, 1, 2 -> view(action)
            else -> (reducer.dependency as LoadingDependency).handle(action)
        }
    }
}
