package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui.HostAdapter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.LoginRepository
import ru.evtatia.sdk.auth.acceptTerms.ShowEnrollmentEffect
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.oauth.OAuthApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationV2Repository
import ru.evtatia.sdk.auth.loading.CancelledState
import ru.evtatia.sdk.auth.loading.FinishedState
import ru.evtatia.sdk.auth.loading.ProcessRouteState
import ru.evtatia.sdk.auth.loading.impl.LoadingInteractor
import ru.evtatia.sdk.auth.router.AuthNavGraph
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import viewmodel.RuntimeViewModel

/**
 * The auth SDK's entry, started by the payment SDK's user auth with a [Config] (extra "config").
 * It holds the flow: the [route] shown and its [viewModel], built through [AuthViewModelFactory],
 * with the screens before it behind. It starts at the loading screen, which creates the process
 * on the sign-in server; each screen's one-shot effects open the next one. A finished process
 * ends it with RESULT_OK and the user's "accessToken"; leaving it ends it with RESULT_CANCELED.
 */
class AuthEntryActivity : Activity(), DefaultNavigationActions {
    lateinit var config: Config
        private set
    private lateinit var steps: ProcessSteps
    private val backStack = ArrayDeque<Pair<AuthRoute, RuntimeViewModel>>()

    val route: AuthRoute? get() = backStack.lastOrNull()?.first
    val viewModel: RuntimeViewModel? get() = backStack.lastOrNull()?.second

    /** The navigation graph's back stack, and the content: the current route's screen. */
    private val navController = NavHostController()
    val screen by lazy { Composer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        config = intent.getParcelableExtra(EXTRA_CONFIG) ?: Config()
        val api = ApiConfig(config.apiHost, config.accessToken)
        // A registration starts with the location header that the host last gave the SDK.
        steps = ProcessSteps(
            LoginRepository(api), RegistrationV2Repository(api, LocationProvider.provideLocationHeaderManager()),
            EnrollmentRepository(api), api.create(OAuthApi::class.java), api, config.clientId,
        )
        val processType = ru.evtatia.sdk.auth.api.ProcessType.valueOf(config.processType.name.removeSuffix("_SBER"))
        show(AuthRoute.AuthLoading, AuthViewModelFactory(LoadingInteractor(steps, processType), config))
        viewModel?.dispatch(ru.evtatia.sdk.auth.loading.p_2)
        navController.addOnDestinationChangedListener(screen::invalidate)
        screen.render { AuthNavGraph(navController, config, AuthRouter(this)) { viewModel!! } }
    }

    private fun show(route: AuthRoute, factory: AuthViewModelFactory) {
        val model = factory.create(RuntimeViewModel::class.java)
        backStack.addLast(route to model)
        navController.navigate(route)
        model.scope.launch { for (effect in model.effects) onEffect(effect) }
    }

    /** What the shown screen asks of the flow. */
    private suspend fun onEffect(effect: Any?) {
        when (effect) {
            is ProcessRouteState -> open(effect.loginProcess as Process)
            is ShowEnrollmentEffect -> steps.finish(effect.process).onSuccess { succeed(it) }
            is CancelledState -> back()
            is FinishedState -> finish()
        }
    }

    /** Opens the screen of [process]'s step. */
    private fun open(process: Process) {
        if (process is EnrollmentProcess && process.step == "ACCEPT_TERMS") {
            show(AuthRoute.AcceptTerms(process.processId), AuthViewModelFactory(0, HostAdapter(steps.enrollment, 0), null))
        }
    }

    private fun succeed(accessToken: String) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, accessToken))
        finish()
    }

    /** Back from the first screen leaves the flow, cancelled. */
    override fun back() {
        backStack.removeLastOrNull()?.second?.scope?.cancel()
        navController.popBackStack()
        if (backStack.isEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun finish() = super.finish()

    /** A screen's launcher started the activity that answers (as ComponentActivity hands results on). */
    @Deprecated("Activity's own result callback")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        androidx.activity.result.ActivityResultRegistry.dispatchResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        backStack.forEach { it.second.scope.cancel() }
        screen.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CONFIG = "config"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
    }
}
