package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.ui.HostAdapter
import device.spay.E5_2
import java.time.OffsetDateTime
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import repository.LoginRepository
import ru.evtatia.sdk.auth.acceptTerms.ShowEnrollmentEffect
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.oauth.OAuthApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationV2Repository
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSelectAccount
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSuccess
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.select.impl.SelectAccountInteractor
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmState
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaWaitState
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.Config as TwoFaConfig
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.email.confirm.impl.StepInteractor
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterInteractor
import ru.evtatia.sdk.auth.loading.impl.LoadingInteractor
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterEffectHandler
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterInteractor
import ru.evtatia.sdk.yooprofiler.YooProfiler
import time.ServerTimeRepository
import ru.evtatia.sdk.auth.router.AuthNavGraph
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.router.auth.AuthFlow
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.presentation.LoadingEffectHandler
import ru.evtatia.sdk.auth.loading.presentation.SocialAuthResultHandler
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import viewmodel.RuntimeViewModel
import viewmodel.ViewModelCreator
import lambdas.F_2
import mvi.Transition
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.phoneCountries
import ru.evtatia.sdk.auth.phone.enter.OpenCountries
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.router.account.AccountRouter
import ru.fp.sdk.corext.N7_2

/**
 * The auth SDK's entry, started by the payment SDK's user auth with a [Config] (extra "config").
 * It holds the flow: the [route] shown and its [viewModel], built through [AuthViewModelFactory],
 * with the screens before it behind. It starts at the loading screen, which creates the process
 * on the sign-in server; each screen's one-shot effects open the next one. A finished process
 * ends it with RESULT_OK and the user's "accessToken" (and the "userAccount" chosen, if one was);
 * leaving it ends it with RESULT_CANCELED.
 */
class AuthEntryActivity : Activity(), AuthFlow {
    lateinit var config: Config
        private set
    private lateinit var steps: ProcessSteps
    /** The process waiting for its second factor. */
    private var waiting: Process? = null

    /** The account chosen on the way, handed back with the access token. */
    private var userAccount: UserAccount? = null
    /** The routes shown, with the view model the flow made for each (none where the route's destination builder makes it). */
    private val backStack = ArrayDeque<Pair<AuthRoute, RuntimeViewModel?>>()

    /** What the flow learns on the way for later screens. */
    val resultData = ResultData()

    /** The loading screen's effects; the social providers' answers go back to its view model. */
    private val loadingEffects by lazy {
        val loading = backStack.first().second!!
        val oauthProcess = mutableStateOf<LoginProcessEnterOauthCode?>(null)
        val router = AuthRouter(this)
        LoadingEffectHandler(
            router, AuthRoute.AuthLoading, this, resultData, this, config,
            launcher(SocialAuthResultHandler(this, oauthProcess, loading, this)),
            mutableStateOf(false), oauthProcess,
            launcher(SocialAuthResultHandler(this as android.content.Context, this, oauthProcess, loading)),
            launcher {},
        )
    }

    private fun launcher(onResult: (androidx.activity.result.ActivityResult) -> Unit) =
        ManagedActivityResultLauncher(this, ActivityResultContracts.StartActivityForResult()).also { it.onResult = onResult }

    val route: AuthRoute? get() = backStack.lastOrNull()?.first
    val viewModel: RuntimeViewModel?
        get() = backStack.lastOrNull()?.let { (route, model) ->
            model ?: navController.currentBackStackEntry?.viewModelStore?.get(route::class.simpleName!!) as RuntimeViewModel?
        }

    private val api by lazy { ApiConfig(config.apiHost, config.accessToken) }

    /** What the destination builders build their view models from. */
    val accountRouter by lazy { AccountRouter(this) { userAccount = it } }
    val finishingComponent by lazy { N7_2(steps, ServerTimeRepository(), s8.i_2 { config }, YooProfiler(), resultData, null, AccountApi(api)) }
    val accountComponent by lazy {
        I9.i_2(
            LocationProvider.provideLocationHeaderManager(), api, ServerTimeRepository(), false, null,
            api.create(LoginApi::class.java), api.create(EnrollmentApi::class.java),
        ) { SelectAccountInteractor(steps, resultData.process as LoginProcessSelectAccount) }
    }
    val signInRepository by lazy { SignInRepository(SignInApi(api), config.clientId) }

    /** The navigation graph's back stack, and the content: the current route's screen. */
    private val navController = NavHostController()
    val screen by lazy { Composer(this) }

    /** The effects the flow leaves to the shown screen (the failures it shows). */
    private val screenEffects = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        config = intent.getParcelableExtra(EXTRA_CONFIG) ?: Config()
        // A registration starts with the location header that the host last gave the SDK.
        steps = ProcessSteps(
            LoginRepository(api), RegistrationV2Repository(api, LocationProvider.provideLocationHeaderManager()),
            EnrollmentRepository(api), api.create(OAuthApi::class.java), api, config.clientId,
        )
        val processType = ru.evtatia.sdk.auth.api.ProcessType.valueOf(config.processType.name.removeSuffix("_SBER"))
        // A QR sign-in starts at its info screen; leaving its last screen cancels.
        if (config.qrAuthConfig != null) {
            navController.navigate(QrAuthRoute.AuthInfo)
            navController.addOnDestinationChangedListener {
                if (navController.currentBackStackEntry == null && !isFinishing) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        } else {
            show(AuthRoute.AuthLoading, AuthViewModelFactory(LoadingInteractor(steps, processType), config))
            viewModel?.dispatch(ru.evtatia.sdk.auth.loading.p_2)
        }
        navController.addOnDestinationChangedListener(screen::invalidate)
        screen.render { AuthNavGraph(navController, config, AuthRouter(this), screenEffects) { viewModel!! } }
    }

    private fun show(route: AuthRoute, factory: AuthViewModelFactory) = show(route, factory.create(RuntimeViewModel::class.java))

    private fun show(route: AuthRoute, model: RuntimeViewModel) {
        backStack.addLast(route to model)
        navController.navigate(route)
        model.scope.launch { for (effect in model.effects) onEffect(effect) }
    }

    /** What the shown screen asks of the flow. */
    private suspend fun onEffect(effect: Any?) {
        when (effect) {
            is LoadingState -> loadingEffects(effect)
            is ru.evtatia.sdk.auth.password.enter.b_2 -> open(effect.a)
            is ru.evtatia.sdk.auth.phone.confirm.e_2 -> open(effect.a)
            // A confirmed email goes on with the password.
            is ShowNextStep ->
                show(AuthRoute.PasswordCreate(effect.process.processId), AuthViewModelFactory(7, StepInteractor(steps, effect.process), null))
            is ru.evtatia.sdk.auth.password.create.n_2 -> open(effect.a)
            is ru.evtatia.sdk.auth.phone.enter.m_2 -> open(effect.a as Process)
            // The phone field's country list: libphonenumber's regions; it keeps no actions of its own.
            is OpenCountries -> show(
                AuthRoute.PhoneCountries(effect.countryCallingCode),
                ViewModelCreator.create("PhoneCountries", F_2(AuxTokenViewModelFactory(phoneCountries(), 0), 22)) { { state: Any?, _: Any? -> Transition<Any?, Any?>(emptyList(), state) } },
            )
            is ShowEnrollmentEffect -> steps.finish(effect.process).onSuccess { succeed(it) }
            else -> screenEffects.emit(effect)
        }
    }

    /** Shows [route], whose destination builder makes its view model. */
    private fun built(route: AuthRoute) {
        backStack.addLast(route to null)
        navController.navigate(route)
    }

    /** Opens the screen of [process]'s step. */
    override suspend fun open(process: Process) {
        resultData.process = process
        when {
            process is EnrollmentProcess && process.step == "ACCEPT_TERMS" ->
                show(AuthRoute.AcceptTerms(process.processId), AuthViewModelFactory(0, HostAdapter(steps.enrollment, 0), null))
            process is LoginProcessEnterPassword ->
                show(AuthRoute.PasswordEnter(process.processId, process.processType), AuthViewModelFactory(8, PasswordEnterInteractor(passwordHandler(), process), null))
            process is LoginProcessConfirmPhone || process is RegistrationProcess && process.step == "CONFIRM_PHONE" -> show(
                AuthRoute.PhoneConfirm(process.processId, process.processType, SMS_CODE_LENGTH, expireAt(process) ?: OffsetDateTime.MAX),
                AuthViewModelFactory(10, StepInteractor(steps, process), null),
            )
            // The second factor is confirmed in the 2FA SDK; its answer goes on with the process.
            process is TwoFaConfirmState || process is TwoFaWaitState -> {
                waiting = process
                @Suppress("DEPRECATION")
                startActivityForResult(
                    EvtaTiaTwoFa.confirm(this, TwoFaConfig(process.processId, config.apiHost, config.accessToken?.takeIf { it.isNotEmpty() }, true, null)),
                    TWO_FA,
                )
            }
            process is RegistrationProcess && process.step == "SET_EMAIL" ->
                show(AuthRoute.EmailEnter(process.processId, process.processType), AuthViewModelFactory(2, EmailEnterInteractor(steps, process), null))
            process is RegistrationProcess && process.step == "CONFIRM_EMAIL" ->
                show(AuthRoute.EmailConfirm(process.processId), AuthViewModelFactory(1, StepInteractor(steps, process), null))
            process is RegistrationProcess && process.step == "SET_PHONE" ->
                show(AuthRoute.PhoneEnter(process.processId, process.processType), AuthViewModelFactory(11, StepInteractor(steps, process), null))
            process is LoginProcessSelectAccount -> built(AuthRoute.SelectAccount(process.processId, process.expireAt, process.processType, process.accounts))
            process is LoginProcessSuccess || process is RegistrationProcess && process.step == "SUCCESS" ->
                built(AuthRoute.AuthFinishingSuccess(process.processType, process.processId))
        }
    }

    /** Shows [route]'s destination; its destination builder, if it has one, makes its view model. */
    override fun navigate(route: AuthRoute) = built(route)

    private fun expireAt(process: Process) = (process as? LoginProcessConfirmPhone)?.expireAt ?: (process as? RegistrationProcess)?.expireAt

    private fun passwordHandler() =
        PasswordEnterEffectHandler(steps.login, E5_2(), ServerTimeRepository(), Origin(config.clientId), YooProfiler())

    /** Ends the flow with [accessToken] and the account chosen. */
    fun succeed(accessToken: String) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, accessToken).putExtra(EXTRA_USER_ACCOUNT, userAccount))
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
        val process = waiting?.takeIf { requestCode == TWO_FA }
        if (process == null) androidx.activity.result.ActivityResultRegistry.dispatchResult(requestCode, resultCode, data)
        // The 2FA SDK confirmed the second factor: the process goes on.
        else if (resultCode == RESULT_OK) viewModel?.scope?.launch { steps.proceed(process).onSuccess { open(it) } }
    }

    override fun onDestroy() {
        backStack.forEach { it.second?.scope?.cancel() }
        screen.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CONFIG = "config"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
        const val EXTRA_USER_ACCOUNT = "userAccount"
        const val SMS_CODE_LENGTH = 4
        private const val TWO_FA = 1
    }
}
