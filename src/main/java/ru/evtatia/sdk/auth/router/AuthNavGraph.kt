/*
 * Builds the sign-in flow's navigation graph, starting at AuthLoading, with one composable
 * destination per AuthRoute and QrAuthRoute. Every screen takes its view model from the viewModel
 * callback, and several wrap it: state flows are mapped to view states, and the shared effects
 * flow feeds both typed effect streams and a notices flow of default-error texts. Destinations
 * drawn by AuthDestinationBuilder or ResultDestinationBuilder use components of the hosting
 * AuthEntryActivity, so those routes need the context to be that activity.
 */
package ru.evtatia.sdk.auth.router

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import notice.Notice
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.email.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowErrorEffect
import ru.evtatia.sdk.auth.select.SelectAccountFailed
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreen
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreen
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreen
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.password.finish.presentation.FinishActivityAction
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrFailureScreen
import ru.evtatia.sdk.auth.qrAuth.navigation.AuthDestinationBuilder
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.qrAuth.navigation.ResultDestinationBuilder
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreen
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreen
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterState
import store.StoreViewModel
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreen
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterContent
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreen
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel
import lambdas.F_2
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesScreen
import ru.evtatia.sdk.auth.phone.countries.presentation.b_2 as CountriesViewState

/** The view state that the screen state mapper [mapper] makes of the view model's state; null before the first. */
@Composable
private fun RuntimeViewModel.viewState(mapper: Int): Any? = state.collectAsState().value?.let { ScreenStateMapper(mapper)(it) }

/**
 * An effect counts as a failure when it is one of these six types; each then becomes the same
 * default error notice, with no per-type text.
 */
private fun isFailure(effect: Any?) = effect is ShowFailure || effect is ShowErrorEffect ||
    effect is SelectAccountFailed || effect is ru.evtatia.sdk.auth.phone.enter.n_2 || effect is ru.evtatia.sdk.auth.password.create.m_2 ||
    effect is ru.evtatia.sdk.auth.password.create.f_2

/**
 * The sign-in flow's screens, one destination per route; [viewModel] answers the view model of
 * the route shown; [effects] are the view models' one-shot effects that the entry leaves to the screen.
 */
@Composable
fun AuthNavGraph(
    navController: NavHostController, config: Config, router: AuthRouter, effects: Flow<Any?> = emptyFlow(), viewModel: () -> RuntimeViewModel,
) {
    val authUtils = AuthUtils(LocalContext.current)
    val context = LocalContext.current
    // The failures among the effects the entry leaves to the screen show the default error text.
    val notices = remember(effects) { effects.filter(::isFailure).map { Notice(context.getString(R.string.auth_default_error)) } }
    // Null when the host is not an AuthEntryActivity; the destinations that use entry!! then throw
    // NullPointerException when drawn.
    val entry = context as? AuthEntryActivity
    // The start destination is the loading spinner; each composable<T> matches a route by its
    // type.
    NavHost(navController, AuthRoute.AuthLoading) {
        composable<AuthRoute.AuthLoading> { CircularProgressIndicator() }
        composable<AuthRoute.AcceptTerms> { AcceptTermsScreen(viewModel(), it.toRoute(), config, authUtils, router) }
        // A screen tells its view model once it is shown, as its first-commit screen does (phone enter: load the country and phone).
        composable<AuthRoute.EmailEnter> {
            val model = viewModel()
            // Remembered per view model, so recompositions reuse one wrapper; its state flow skips
            // nulls and casts each state to EmailEnterState, throwing ClassCastException on
            // another type, and its effects are the shared flow filtered to the wrapper's effect
            // type.
            val store = remember(model) {
                viewmodel.EmailEnterViewModel(
                    model, model.state.filterNotNull().map { it as ru.evtatia.sdk.auth.email.enter.EmailEnterState }, effects.filterIsInstance(),
                )
            }
            // Without a remote config a default RemoteConfig is used.
            EmailEnterScreen(store, it.toRoute(), config, config.remoteConfig ?: ru.evtatia.sdk.auth.RemoteConfig(), authUtils, router)
        }
        composable<AuthRoute.EmailConfirm> { EmailConfirmScreen(viewModel(), notices, router) }
        composable<AuthRoute.PasswordCreate> { PasswordCreateScreen(viewModel(), notices, router) }
        composable<AuthRoute.PhoneEnter> {
            val route = it.toRoute<AuthRoute.PhoneEnter>()
            val model = viewModel()
            // Keyed on Unit, so the load action is dispatched once per entry into the destination,
            // not on every recomposition.
            LaunchedEffect(Unit) { model.dispatch(ru.evtatia.sdk.auth.phone.enter.j_2(null, route.processType)) }
            val state = model.viewState(25) as? PhoneEnterContent
            // A spinner shows until mapper 25 yields a PhoneEnterContent, so the phone screen
            // never draws without state.
            if (state == null) CircularProgressIndicator()
            else PhoneEnterScreen(
                state, notices, config, route.processType, null, true, router::back, { model.dispatch(ru.evtatia.sdk.auth.phone.enter.u_2) },
                { phone -> model.dispatch(ru.evtatia.sdk.auth.phone.enter.r(null, null, phone)) }, {}, {},
            )
        }
        // A chosen country (or none, back) goes to the phone-enter view model under the list.
        composable<AuthRoute.PhoneCountries> {
            // With no view-model state yet the destination draws nothing: the return ends the
            // lambda before the country list.
            val state = F_2(it.toRoute<AuthRoute.PhoneCountries>().current, 23).invoke(viewModel().state.collectAsState().value ?: return@composable)
            // viewModel() is called anew inside each callback, so the dispatch goes to whatever
            // model the callback returns after the back navigation.
            CountriesScreen(state as CountriesViewState, { router.back(); viewModel().dispatch(ru.evtatia.sdk.auth.phone.enter.g_2) }) { country ->
                router.back()
                viewModel().dispatch(ru.evtatia.sdk.auth.phone.enter.p_2(country))
            }
        }
        composable<AuthRoute.PasswordEnter> {
            val model = viewModel()
            val store = remember(model) {
                // Same pattern as the email store, but each state passes through mapper 19 before
                // the cast to PasswordEnterState.
                StoreViewModel<PasswordEnterState, PasswordEnterAction, PasswordEnterEffect>(
                    model, model.state.filterNotNull().map { state -> ScreenStateMapper(19)(state) as PasswordEnterState }, effects.filterIsInstance(),
                )
            }
            // Force login is read from the entry's resultData and defaults to false when the host
            // is another activity or the flag is null.
            PasswordEnterScreen(store, it.toRoute(), config, (context as? AuthEntryActivity)?.resultData?.forceLogin ?: false, authUtils, router)
        }
        composable<AuthRoute.PhoneConfirm> { PhoneConfirmScreen(viewModel(), it.toRoute(), notices, router) }
        // The destinations the first commit's builders render, over the entry's components.
        composable<AuthRoute.SelectAccount> { AuthDestinationBuilder(config, authUtils, entry!!.accountRouter, entry.accountComponent, 1)(null, it, currentComposer, 0) }
        composable<AuthRoute.AuthFinishingSuccess> { AuthDestinationBuilder(authUtils, router, entry!!, entry.finishingComponent)(null, it, currentComposer, 0) }
        composable<AuthRoute.OauthNotFound> {
            AuthDestinationBuilder(config.remoteConfig ?: RemoteConfig(), authUtils, router, entry!!.finishingComponent, 3)(null, it, currentComposer, 0)
        }
        composable<AuthRoute.OauthFailure> { ResultDestinationBuilder(entry!!.accountRouter)(null, it, currentComposer, 0) }
        composable<QrAuthRoute.AuthInfo> { AuthDestinationBuilder(config, authUtils, navController, entry!!.signInRepository, 0)(null, it, currentComposer, 0) }
        composable<QrAuthRoute.AuthSuccess> { ResultDestinationBuilder(config, entry!!.signInRepository)(null, it, currentComposer, 0) }
        // Retry pops the failure off the back stack; close ends the entry activity as cancelled
        // through FinishActivityAction kind 1.
        composable<QrAuthRoute.AuthFailure> { QrFailureScreen(it.toRoute(), authUtils, { navController.popBackStack() }, { FinishActivityAction(entry!!, 1)() }) }
    }
}
