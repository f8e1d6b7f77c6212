/*
 * Turns each one-shot effect from the email-entry view model into a UI reaction. An expired
 * registration process sets a flag that the screen shows as a dialog, and other failures go to
 * showFailure. Navigation and other process steps go to the router. Two-factor confirm and wait
 * steps start the two-fa activity, and a back effect closes the router. The two mutable states
 * belong to the screen: this class only writes them, and the screen reacts to the new values.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import common.EmailEnterAnalyticsLogger
import errors.showFailure
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmState
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaWaitState
import ru.evtatia.sdk.auth.email.enter.EmailEnterBackState
import ru.evtatia.sdk.auth.email.enter.EmailEnterFailureState
import ru.evtatia.sdk.auth.email.enter.EmailEnterNavigationState
import ru.evtatia.sdk.auth.email.enter.EmailEnterProcessState
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.Config as TwoFaConfig

/**
 * Built by the screen and kept across recompositions, so the launcher, context and states it holds
 * are the ones from the current composition.
 */
class EmailEnterEffectsCollector(
    private val notifications: MutableSharedFlow<String>,
    private val resourceMapper: AuthUtils,
    private val router: AuthRouter,
    private val enterRoute: AuthRoute.EmailEnter,
    private val processExpired: MutableState<Boolean>,
    private val waitConfirm: MutableState<WaitConfirmParams?>,
    private val analytics: EmailEnterAnalyticsLogger,
    private val twoFaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val config: Config,
) {
    /**
     * Only four effect kinds are handled; an effect that matches none of them does nothing,
     * because this when is a statement with no else branch.
     */
    suspend operator fun invoke(effect: EmailEnterEffect) {
        when (effect) {
            is EmailEnterFailureState -> {
                val failure = effect.failure
                // The dialog appears only when a FeatureFailure wraps ProcessExpired. The same
                // error inside any other failure type falls through to the generic notification
                // path.
                if (failure is FeatureFailure && failure.error is RegistrationProcessError.ProcessExpired) {
                    processExpired.value = true
                } else {
                    // The lambda stores the params that showFailure hands back in waitConfirm, and
                    // the screen shows its wait-confirm bottom sheet while that value is non-null.
                    showFailure(notifications, effect.failure, resourceMapper) { waitConfirm.value = it }
                }
            }
            is EmailEnterNavigationState -> router.toNextStep(effect.nextStep, enterRoute)
            is EmailEnterProcessState -> {
                // Two-factor steps are confirmed through the two-fa SDK screen
                when (val process = effect.process) {
                    is TwoFaConfirmState -> {
                        val processId = process.processId
                        // The logger is registered again before every launch, so the two-fa screen
                        // reports through this screen's analytics.
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analytics)
                        // The Intent from confirm is sent through the screen's launcher, so the
                        // outcome comes back to its result callback rather than here. takeIf turns
                        // an empty access token into null, so empty and missing tokens reach
                        // TwoFaConfig the same way.
                        twoFaLauncher.launch(
                            EvtaTiaTwoFa.confirm(
                                context,
                                TwoFaConfig(
                                    processId,
                                    config.apiHost,
                                    config.accessToken?.takeIf { it.isNotEmpty() },
                                    config.confirmationHelpActionVisible,
                                    config.style
                                )
                            )
                        )
                    }
                    is TwoFaWaitState -> {
                        // The wait state takes the same path as the confirm state, with the same
                        // config values.
                        val processId = process.processId
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analytics)
                        twoFaLauncher.launch(
                            EvtaTiaTwoFa.confirm(
                                context,
                                TwoFaConfig(
                                    processId,
                                    config.apiHost,
                                    config.accessToken?.takeIf { it.isNotEmpty() },
                                    config.confirmationHelpActionVisible,
                                    config.style
                                )
                            )
                        )
                    }
                    else -> router.toProcess(process, enterRoute)
                }
            }
            is EmailEnterBackState -> router.close()
        }
    }
}
