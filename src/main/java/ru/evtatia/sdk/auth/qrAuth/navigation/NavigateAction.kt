package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.navigation.NavHostController

/** Kind 0 opens the QR sign-in's result route on [navController]; the 2FA SDK's navigation options (kind 4) have no code here. */
class NavigateAction(private val navController: NavHostController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(route: Any?): Any? = when (kind) {
        0 -> navController.navigate(route!!)
        else -> throw NotImplementedError("NavigateAction($kind): no code for this function")
    }
}

typealias a_2 = NavigateAction
