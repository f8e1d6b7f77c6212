package ru.evtatia.sdk.auth.router

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreen
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/**
 * The sign-in flow's screens, one destination per route; [viewModel] answers the view model of
 * the route shown.
 */
@Composable
fun AuthNavGraph(navController: NavHostController, config: Config, router: AuthRouter, viewModel: () -> RuntimeViewModel) {
    val authUtils = AuthUtils(LocalContext.current)
    NavHost(navController, AuthRoute.AuthLoading) {
        composable<AuthRoute.AuthLoading> { CircularProgressIndicator() }
        composable<AuthRoute.AcceptTerms> { AcceptTermsScreen(viewModel(), it.toRoute(), config, authUtils, router) }
        // The flow runs these routes already; each destination gets its screen when the screen joins the build.
        composable<AuthRoute.EmailEnter> {}
        composable<AuthRoute.EmailConfirm> {}
        composable<AuthRoute.PasswordCreate> {}
        composable<AuthRoute.PhoneEnter> {}
        composable<AuthRoute.PasswordEnter> {}
        composable<AuthRoute.PhoneConfirm> {}
        composable<AuthRoute.SelectAccount> {}
        composable<AuthRoute.AuthFinishingSuccess> {}
    }
}
