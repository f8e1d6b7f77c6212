/*
 * Turns each LoadingState into a side effect: navigating with the router, finishing the host
 * activity, or launching a separate sign-in activity to get an OAuth code. The class is itself a
 * suspending function of LoadingState, so the caller invokes it once per emitted state. Before
 * launching a sign-in activity it sets loadingFlag to true and stores the pending
 * LoginProcessEnterOauthCode in oauthProcess. That shared state is what a result handler such as
 * SocialAuthResultHandler reads and then clears. The caller must register the three launchers
 * before any OAuth state arrives.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.getCallerScheme

import androidx.activity.result.ActivityResultLauncher

import androidx.compose.runtime.MutableState

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.loading.CancelledState
import ru.evtatia.sdk.auth.loading.FinishedState
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.NavigateToRouteState
import ru.evtatia.sdk.auth.loading.OauthCodeRequestState
import ru.evtatia.sdk.auth.loading.ProcessRouteState
import ru.evtatia.sdk.auth.loading.LoginProcessState
import ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity

/**
 * activity is nullable, so the finish and cancel effects do nothing when no activity is given.
 */
internal class LoadingEffectHandler(
    private val router: AuthRouter,
    private val loadingRoute: AuthLoading,
    private val activity: Activity?,
    private val resultData: ResultData,
    private val context: Context,
    private val config: Config,
    private val sberLauncher: ActivityResultLauncher<Intent>,
    private val loadingFlag: MutableState<Boolean>,
    private val oauthProcess: MutableState<LoginProcessEnterOauthCode?>,
    private val vkLauncher: ActivityResultLauncher<Intent>,
    private val esiaLauncher: ActivityResultLauncher<Intent>
) : suspend (LoadingState) -> Unit {

    /**
     * Every router call receives loadingRoute together with the target, whether that target is a
     * route or a login process.
     */
    override suspend fun invoke(state: LoadingState) {
        when (state) {
            is NavigateToRouteState ->
                router.navigateTo(state.route, loadingRoute)
            is LoginProcessState -> {
                // Destructuring uses the component order of LoginProcessState: the process comes
                // first and the force-login flag second.
                val (loginProcess, forceLogin) = state
                // Only a phone-confirmation step records the phone, and only a password step
                // records forceLogin. Any other process type goes to the router without touching
                // resultData.
                if (loginProcess is LoginProcessConfirmPhone) {
                    resultData.setPhone(loginProcess.phone)
                }
                if (loginProcess is LoginProcessEnterPassword) {
                    resultData.setForceLogin(forceLogin)
                }
                // resultData is already updated when this runs, because the step is opened only
                // after the two checks above.
                router.openLoginProcess(loginProcess, loadingRoute)
            }
            is ProcessRouteState ->
                router.openLoginProcess(state.loginProcess, loadingRoute)
            is FinishedState ->
                activity?.finish()
            is CancelledState ->
                activity?.let {
                    // The cancel code is set before finish() so that it reaches the caller.
                    // FinishedState finishes without setting any result code here.
                    it.setResult(Activity.RESULT_CANCELED)
                    it.finish()
                }
            is OauthCodeRequestState -> {
                val loginProcess = state.loginProcess
                when (loginProcess.oauthService) {
                    // ESIA launches the ESIA activity. Its parameters are cast with a plain
                    // `as`, so a different type throws instead of returning.
                    OauthServiceProvider.ESIA -> {
                        val parameters =
                            loginProcess.oauthCodeParameters as EsiaOauthCodeParameters
                        val intent = Intent(context, EsiaActivity::class.java).apply {
                            putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", parameters)
                            putExtra("config", config)
                        }
                        // All three branches set the flag and the pending process before the
                        // launch, so the process is stored by the time the result callback runs.
                        loadingFlag.value = true
                        oauthProcess.value = loginProcess
                        esiaLauncher.launch(intent)
                    }
                    OauthServiceProvider.SBER -> {
                        val parameters =
                            loginProcess.oauthCodeParameters as? SberOauthCodeParameters
                        val returnUrl = context.getCallerScheme()
                        // Both values are optional here. If the parameters are not the SBER type
                        // or getCallerScheme returns null, invoke returns without setting
                        // loadingFlag and without launching anything.
                        if (parameters == null || returnUrl == null) return
                        // This is null when remoteConfig is null, and the extra is then written as
                        // null.
                        val openSberIdDialogText = config.remoteConfig?.openSberIdDialogText
                        val intent = Intent(context, SberIdActivity::class.java).apply {
                            putExtra("ru.evtatia.sdk.auth.sberReturnUrl", returnUrl)
                            putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", parameters)
                            putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", openSberIdDialogText)
                            putExtra("config", config)
                        }
                        loadingFlag.value = true
                        oauthProcess.value = loginProcess
                        sberLauncher.launch(intent)
                    }
                    OauthServiceProvider.VK -> {
                        val parameters =
                            loginProcess.oauthCodeParameters as? VkOauthCodeParameters ?: return
                        val intent = Intent(context, VkIdActivity::class.java).apply {
                            putExtra("config", config)
                        }
                        loadingFlag.value = true
                        oauthProcess.value = loginProcess
                        vkLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
