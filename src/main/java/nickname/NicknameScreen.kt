/*
 * Draws the nickname screen. It collects the view model's state, maps it and casts it to
 * NicknameViewState, then picks the nickname to show. The continue button hands that nickname and
 * the route to onContinue. The method opens and closes a restart group and registers an update
 * scope that reruns it through SuccessScreenLambda with the same arguments.
 */
package nickname

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/** The nickname screen as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
object NicknameScreen {
    /** The nickname the view model holds (else the route's, else [nickname]); continuing hands it and the route to [onContinue]. */
    @JvmStatic
    fun show(
        viewModel: RuntimeViewModel, route: AuthRoute.Nickname, authUtils: AuthUtils, nickname: String, resultData: ResultData,
        router: AuthRouter, onContinue: (Any?, Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1191212829)
        // A null flow value or a mapped value of another type leaves state null.
        val state = viewModel.state.collectAsState().value?.let { ScreenStateMapper(10)(it) } as? NicknameViewState
        // An empty state nickname falls through to the route's, and an empty route nickname to the
        // parameter. For example, a null state with route nickname "abc" shows "abc"; state "xyz"
        // shows "xyz".
        val shown = state?.nickname?.ifEmpty { null } ?: route.nickname.ifEmpty { nickname }
        NoticeScaffold(emptyFlow(), router::back) {
            Text(stringResource(R.string.auth_nickname_title))
            Text(shown)
            // The button hands onContinue the shown value, not the raw state; a null state counts
            // as not in progress.
            PrimaryButton(stringResource(R.string.btn_continue), progress = state?.isProgress == true) { onContinue(shown, route) }
        }
        // Recomposition reruns this screen with its first arguments.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(viewModel, route, authUtils, nickname, resultData, router, onContinue, changed, 2).invoke(c, 0)
        }
    }
}
