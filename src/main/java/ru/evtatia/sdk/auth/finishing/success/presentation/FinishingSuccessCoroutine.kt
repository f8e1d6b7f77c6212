package ru.evtatia.sdk.auth.finishing.success.presentation

import Kb.RuntimeViewModel
import Y9.q_2
import ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingSuccess
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessApplicationRoute
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessProcessRoute
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessSocialRoute
import ru.evtatia.sdk.auth.finishing.success.FinishingSuccessRoute

/**
 * Sends the action that matches the data of the finished authorization
 *
 * @param runtime view model that receives the action
 * @param route data of the finished authorization
 */
internal suspend fun finishingSuccessRoute(
    runtime: RuntimeViewModel<FinishingSuccessRoute>,
    route: AuthFinishingSuccess
) {
    // The access token decides the branch: the application or process action when q_2.C0 holds for
    // it, otherwise the social action.
    if (q_2.C0(route.accessToken)) {
        // Application info takes priority, and the process action is the fallback when it is null.
        route.applicationInfo?.let {
            runtime.e(FinishingSuccessApplicationRoute(it))
        } ?: runtime.e(
            FinishingSuccessProcessRoute(
                route.processType,
                route.processId
            )
        )
    } else {
        // The access token goes along with the bind result, and no process id is passed.
        runtime.e(
            FinishingSuccessSocialRoute(
                route.processType,
                route.accessToken,
                route.bindSocialAccountResult
            )
        )
    }
}
