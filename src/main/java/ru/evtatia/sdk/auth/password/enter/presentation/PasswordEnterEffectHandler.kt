/*
 * Turns each store effect for the password screen into a side effect: an error notice, the dialog
 * flag, a support e-mail or a navigation step. The screen calls the instance as a function from
 * its effect collector. Notices go into the same shared flow the scaffold shows messages from.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import messages.errorNotice
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.password.enter.BackEffect
import ru.evtatia.sdk.auth.password.enter.FailureEffect
import ru.evtatia.sdk.auth.password.enter.LoadingEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.RouteEffect
import ru.evtatia.sdk.auth.password.enter.SupportEmailEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import theme.sendSupportEmail

internal class PasswordEnterEffectHandler(
    private val effectCollector: MutableSharedFlow<Notice>,
    private val failureMapper: AuthUtils,
    private val context: Context,
    private val config: Config,
    private val router: AuthRouter,
    private val route: AuthRoute.PasswordEnter,
    private val finishedFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke(effect: PasswordEnterEffect) {
        when (effect) {
            is FailureEffect -> {
                // The failure is mapped to display text first; on the screen's unbuffered flow the
                // notice is dropped if nothing is collecting yet.
                effectCollector.emit(errorNotice(failureMapper.map(effect.failure)))
            }
            is LoadingEffect -> {
                // Setting the flag makes the screen show PasswordEnterDialog until its dismiss
                // callback clears it.
                finishedFlag.value = true
            }
            is SupportEmailEffect -> {
                sendSupportEmail(
                    context,
                    config.supportEmail,
                    effectCollector,
                )
            }
            is RouteEffect -> {
                // The current screen's route is passed along with the target.
                router.route(effect.route, route)
            }
            is BackEffect -> {
                router.back()
            }
        }
    }

}
