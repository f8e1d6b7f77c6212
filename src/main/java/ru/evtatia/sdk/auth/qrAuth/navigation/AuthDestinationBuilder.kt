/*
 * Renders one of four authentication screens, picked by the routeKind fixed at construction. Each
 * branch decodes its route object from the entry once and caches it, builds repositories and an
 * interactor from the dependencies object, and gets a view model of class t under a
 * branch-specific key. It then passes that view model, the route, parameter and authUtils to a
 * screen function. parameter, navigator and dependencies are untyped and cast inside invoke, so
 * the objects given at construction must match the types the chosen branch expects, or invoke
 * throws ClassCastException.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import B2.l
import G3.A_2
import G3.i_2
import G5.e0_2
import G8.p_2
import Kb.t
import android.app.Activity
import android.os.Parcelable
import androidx.lifecycle.B0_2
import app.ui.m_2
import app.ui.s_2
import androidx.lifecycle.viewmodel.compose.k_2
import ru.fp.sdk.corext.N7_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OriginMapper
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.cryptogramAuth.CryptogramAuthRepository
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractor
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractor
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics
import ru.evtatia.sdk.auth.password.finish.presentation.FinishActivityAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.account.AccountRouter
import ru.evtatia.sdk.auth.router.auth.AuthResultHandler
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Implements p_2's four-argument invoke; no branch reads scope or changed, and every branch
 * returns Unit.
 */
class AuthDestinationBuilder : p_2 {
    // Selects which destination's content is rendered.
    @JvmField val routeKind: Int
    /**
     * Cast to Config for kinds 0 and 1, to AuthRouter for kind 2 and to RemoteConfig for any other
     * kind.
     */
    @JvmField val parameter: Any
    @JvmField val authUtils: AuthUtils
    /**
     * Cast to A_2 for kind 0, AccountRouter for kind 1, Activity for kind 2 and AuthRouter
     * otherwise.
     */
    @JvmField val navigator: Any
    /**
     * Cast to SignInRepository for kind 0, I9.i_2 for kind 1 and N7_2 for kind 2 and all other
     * kinds.
     */
    @JvmField val dependencies: Any

    /**
     * The caller chooses routeKind and must supply objects of the types that kind's branch casts
     * to; the parcelable is stored as parameter and only checked when invoke runs.
     */
    constructor(parcelable: Parcelable, authUtils: AuthUtils, navigator: Any, dependencies: Any, routeKind: Int) {
        this.routeKind = routeKind
        this.parameter = parcelable
        this.authUtils = authUtils
        this.navigator = navigator
        this.dependencies = dependencies
    }

    /**
     * Fixed to kind 2, so router lands in parameter and activity in navigator, matching the casts
     * in that branch.
     */
    constructor(authUtils: AuthUtils, router: AuthRouter, activity: Activity, dependencies: N7_2) {
        this.routeKind = 2
        this.authUtils = authUtils
        this.parameter = router
        this.navigator = activity
        this.dependencies = dependencies
    }

    /**
     * Dispatches on routeKind; a wrong route type in entry or a mismatched stored object fails at
     * the first cast in the branch.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        return when (routeKind) {
            0 -> {
                val backStackEntry = entry as i_2
                val navController = navigator as A_2
                val composerImpl = composer as s_2
                // Each cached value is read between a W call with its own integer key and a
                // following p(false) call.
                composerImpl.W(447066233)
                var rememberedInfo = composerImpl.K()
                val empty = m_2.a
                // Route arguments are read once and remembered.
                if (rememberedInfo === empty) {
                    // The decode runs only when K() returns the very object m_2.a; otherwise the
                    // stored AuthInfo is reused, and the cast fails if the entry carries a
                    // different route.
                    rememberedInfo = e0_2.e0(backStackEntry, QrAuthRoute.AuthInfo::class) as QrAuthRoute.AuthInfo
                    composerImpl.h0(rememberedInfo)
                }
                val info = rememberedInfo as QrAuthRoute.AuthInfo
                composerImpl.p(false)
                val signInRepository = dependencies as SignInRepository
                composerImpl.W(1313786874)
                // Without a view-model store owner, rendering stops with IllegalStateException
                // instead of creating a view model.
                val viewModelStoreOwner = n2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                // A new SignInRepository is built from the injected one's signInApi and clientId
                // on every pass through this branch.
                val repository = SignInRepository(signInRepository.signInApi, signInRepository.clientId)
                val interactor = b8.i_2(repository)
                val factory = AuxTokenViewModelFactory(interactor, 2)
                val extras = m2.a_2.b
                // All branches request class t but each passes a different key string, here
                // "QrAuthInfo".
                val viewModel = k_2.i(t::class.java, D4.i_2(viewModelStore, factory, extras), "QrAuthInfo", composerImpl, false) as t
                val config = parameter as Config
                composerImpl.W(447080621)
                // The NavigateAction is rebuilt when h reports true for navController as well as
                // on the first pass, so it never keeps a stale controller.
                val navControllerChanged = composerImpl.h(navController)
                var rememberedOnResult = composerImpl.K()
                if (navControllerChanged || rememberedOnResult === empty) {
                    rememberedOnResult = NavigateAction(navController, 0)
                    composerImpl.h0(rememberedOnResult)
                }
                val onResult = rememberedOnResult as G8.k_2
                composerImpl.p(false)
                composerImpl.W(447088697)
                val navControllerChangedAgain = composerImpl.h(navController)
                var rememberedOnBack = composerImpl.K()
                if (navControllerChangedAgain || rememberedOnBack === empty) {
                    // onBack wraps the same navController with the constant 2 and follows the same
                    // rebuild rule as onResult.
                    rememberedOnBack = G3.k_2(navController, 2)
                    composerImpl.h0(rememberedOnBack)
                }
                val onBack = rememberedOnBack as G8.a_2
                composerImpl.p(false)
                // The screen receives the view model, decoded route, Config, authUtils and both
                // callbacks; the trailing 48 is passed through unchanged.
                H0.c_2.l(viewModel, info, config, authUtils, onResult, onBack, composerImpl, 48)
                Unit
            }
            1 -> {
                val backStackEntry = entry as i_2
                val composerImpl = composer as s_2
                composerImpl.W(2015321488)
                var rememberedAccount = composerImpl.K()
                if (rememberedAccount === m_2.a) {
                    // Same decode-once rule as kind 0, here for the SelectAccount route.
                    rememberedAccount = e0_2.e0(backStackEntry, AuthRoute.SelectAccount::class) as AuthRoute.SelectAccount
                    composerImpl.h0(rememberedAccount)
                }
                val account = rememberedAccount as AuthRoute.SelectAccount
                composerImpl.p(false)
                val component = dependencies as I9.i_2
                composerImpl.W(1313786874)
                val viewModelStoreOwner = n2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                // The Boolean in component.g feeds both the login repository and
                // CryptogramAuthRepository, so both see the same flag value.
                val isEnabled = component.g as Boolean
                val apiConfig = component.e as ApiConfig
                val serverTimeRepository = component.f as l
                // Login access combines LoginApi, ApiConfig, the server-time object, the flag and
                // the LocationHeaderManager held in the field c, which differs from the method c()
                // used next.
                val loginRepository = B0_2.d(
                    component.n as LoginApi,
                    apiConfig,
                    serverTimeRepository,
                    isEnabled,
                    component.c as LocationHeaderManager
                )
                val paymentRepository = component.c()
                val enrollmentApi = component.o as EnrollmentApi
                val booleanValue: Boolean = isEnabled
                // D4.c_2 wraps the EnrollmentApi with a new CryptogramAuthRepository built from
                // the same flag, apiConfig and server-time object as the login repository.
                val enrollmentRepository = D4.c_2(
                    25, enrollmentApi,
                    CryptogramAuthRepository(booleanValue, apiConfig, serverTimeRepository, 3)
                )
                // The interactor joins the enrollment, login, payment and server-time sources
                // built above.
                val interactor = w7.w_2(enrollmentRepository, loginRepository, paymentRepository, serverTimeRepository)
                val analyticsLogger = component.h as AnalyticsLogger?
                val analytics = if (analyticsLogger != null) PasswordEnterAnalytics(analyticsLogger, 1) else null
                val factory = AuthViewModelFactory(12, interactor, analytics)
                val extras = m2.a_2.b
                val viewModel = k_2.i(t::class.java, D4.i_2(viewModelStore, factory, extras), "SelectAccount", composerImpl, false) as t
                val config = parameter as Config
                // The AccountRouter is passed straight to the screen without caching, unlike the
                // callbacks in kinds 0 and 2.
                val accountRouter = navigator as AccountRouter
                SelectAccountScreenKt.SelectAccountScreen(viewModel, account, config, authUtils, accountRouter, composerImpl, 0)
                Unit
            }
            2 -> {
                val backStackEntry = entry as i_2
                val activity = navigator as Activity
                val composerImpl = composer as s_2
                composerImpl.W(1083264846)
                var rememberedSuccess = composerImpl.K()
                val empty = m_2.a
                if (rememberedSuccess === empty) {
                    // Same decode-once rule for the AuthFinishingSuccess route.
                    rememberedSuccess = e0_2.e0(backStackEntry, AuthRoute.AuthFinishingSuccess::class) as AuthRoute.AuthFinishingSuccess
                    composerImpl.h0(rememberedSuccess)
                }
                val success = rememberedSuccess as AuthRoute.AuthFinishingSuccess
                composerImpl.p(false)
                val component = dependencies as N7_2
                composerImpl.W(1313786874)
                val viewModelStoreOwner = n2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                // Three repositories come from N7_2 methods, while AccountRepository is assembled
                // here from the fields o and i.
                val enrollmentRepository = component.a()
                val loginRepository = component.e()
                val processRepository = component.j()
                val accountApi = component.o as AccountApi
                val profiler = component.i as YooProfiler
                val accountRepository = AccountRepository(accountApi, profiler)
                // The field f is read through value and cast to Config; resultData comes from the
                // field j, not from the method j() called above.
                val lazyConfig = component.f as s8.i_2
                val resultData = component.j as ResultData
                val interactor = AuthFinishingSuccessInteractor(
                    enrollmentRepository,
                    loginRepository, processRepository, accountRepository, lazyConfig.value as Config, resultData
                )
                val analyticsLogger = component.m as AnalyticsLogger?
                val analytics = if (analyticsLogger != null) AcceptTermsAnalytics(analyticsLogger, 1) else null
                val factory = AuthViewModelFactory(3, interactor, analytics)
                val extras = m2.a_2.b
                val viewModel = k_2.i(t::class.java, D4.i_2(viewModelStore, factory, extras), "AuthFinishingSuccess", composerImpl, false) as t
                val authRouter = parameter as AuthRouter
                composerImpl.W(1083281439)
                // The AuthResultHandler is rebuilt when h reports true for the activity as well as
                // on the first pass.
                val activityChanged = composerImpl.h(activity)
                var rememberedResultHandler = composerImpl.K()
                if (activityChanged || rememberedResultHandler === empty) {
                    rememberedResultHandler = AuthResultHandler(activity)
                    composerImpl.h0(rememberedResultHandler)
                }
                val resultHandler = rememberedResultHandler as N8.g_2
                composerImpl.p(false)
                // The same cached handler is used both as N8.g_2 and as G8.n_2, so
                // AuthResultHandler must satisfy both casts.
                val onSuccess = resultHandler as G8.n_2
                composerImpl.W(1083283007)
                val activityChangedAgain = composerImpl.h(activity)
                var rememberedOnClose = composerImpl.K()
                if (activityChangedAgain || rememberedOnClose === empty) {
                    // The close action captures the same activity and follows the same rebuild
                    // rule as the result handler.
                    rememberedOnClose = FinishActivityAction(activity, 1)
                    composerImpl.h0(rememberedOnClose)
                }
                val onClose = rememberedOnClose as G8.a_2
                composerImpl.p(false)
                // parameter is the AuthRouter from the second constructor; success is the decoded
                // route.
                X5.b_2.k(viewModel, success, authUtils, authRouter, onSuccess, onClose, composerImpl, 0)
                Unit
            }
            else -> {
                // Every routeKind other than 0, 1 and 2 lands here, for example 3 or -1.
                val backStackEntry = entry as i_2
                val composerImpl = composer as s_2
                composerImpl.W(1083348846)
                var rememberedFound = composerImpl.K()
                if (rememberedFound === m_2.a) {
                    rememberedFound = e0_2.e0(backStackEntry, AuthRoute.OauthNotFound::class) as AuthRoute.OauthNotFound
                    composerImpl.h0(rememberedFound)
                }
                val found = rememberedFound as AuthRoute.OauthNotFound
                composerImpl.p(false)
                val component = dependencies as N7_2
                composerImpl.W(1313786874)
                val viewModelStoreOwner = n2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val lazyConfig = component.f as s8.i_2
                val enrollmentRepository = component.a()
                val processRepository = component.j()
                val loginRepository = component.e()
                // The server-time object is read from the field c of N7_2, whereas kind 1 reads it
                // from the field f of I9.i_2.
                val serverTimeRepository = component.c as l
                val profiler = component.i as YooProfiler
                val resultData = component.j as ResultData
                // The Config from lazyConfig.value is cast twice: its origin goes through
                // OriginMapper for the interactor and its processType goes to the factory.
                val interactor = OauthNotFoundInteractor(
                    enrollmentRepository,
                    processRepository, loginRepository, serverTimeRepository, profiler, resultData,
                    OriginMapper.map((lazyConfig.value as Config).origin)
                )
                val factory = OauthNotFoundViewModelFactory(interactor, (lazyConfig.value as Config).processType)
                val extras = m2.a_2.b
                val viewModel = k_2.i(t::class.java, D4.i_2(viewModelStore, factory, extras), "OauthNotFound", composerImpl, false) as t
                // This branch needs a RemoteConfig in parameter and an AuthRouter in navigator.
                val remoteConfig = parameter as RemoteConfig
                val authRouter = navigator as AuthRouter
                H0.c_2.o(viewModel, found, remoteConfig, authUtils, authRouter, composerImpl, 48)
                Unit
            }
        }
    }
}
