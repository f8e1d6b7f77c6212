/*
 * Works as a no-argument callback: each call builds a process route from the route's processType
 * and processId, passes it to viewModel.e, then sets acquired to false.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import Kb.RuntimeViewModel
import app.ui.MutableState
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessProcessRoute
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessRoute
import ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingSuccess

/**
 * Sends the process action for the finished authorization and resets the state flag.
 */
internal class FinishingSuccessAction(
    private val viewModel: RuntimeViewModel<FinishingSuccessRoute>,
    private val route: AuthFinishingSuccess,
    private val acquired: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.e(
            FinishingSuccessProcessRoute(route.processType, route.processId)
        )
        // This runs only after the call above returns, so if that call throws, acquired stays
        // true.
        acquired.value = false
    }
}
