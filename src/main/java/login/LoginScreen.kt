/*
 * Draws two screens, each inside NoticeScaffold with an empty notice flow, so no notice ever
 * shows. The login-enter screen collects the view model's state, maps and casts it, and shows the
 * login with a continue button. The sections screen lists the presenter's name and the sections as
 * buttons. Each method opens a restart group, closes it after drawing, and registers an update
 * scope that reruns it through SuccessScreenLambda with the same arguments.
 */
package login

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import kotlinx.coroutines.flow.emptyFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.login.presentation.LoginViewState
import ru.evtatia.sdk.auth.passport.presentation.PassportPresenter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel

/** The login screen and the passport profile's sections, as compiled code calls them; each group restarts through [SuccessScreenLambda]. */
object LoginScreen {
    /** The login the view model holds, and [onContinue]. */
    @JvmStatic
    fun showLoginEnter(
        viewModel: RuntimeViewModel, route: AuthRoute.LoginEnter, resultData: ResultData, config: Config, authUtils: AuthUtils,
        router: AuthRouter, onContinue: () -> Any?, composer: Composer, changed: Int,
    ) {
        // Opens the group that endRestartGroup closes below; the two calls must stay paired.
        composer.startRestartGroup(-307618925)
        // The state is null when the flow holds null or the mapped value is not a LoginViewState;
        // the login line is then empty.
        val state = viewModel.state.collectAsState().value?.let { ScreenStateMapper(8)(it) } as? LoginViewState
        // The back arrow calls the router's back.
        NoticeScaffold(emptyFlow(), router::back) {
            Text(stringResource(R.string.auth_login_enter_title))
            Text(state?.login.orEmpty())
            // A null state counts as not in progress.
            PrimaryButton(stringResource(R.string.btn_continue), progress = state?.isProgress == true) { onContinue() }
        }
        // Recomposition reruns this screen with its first arguments and changed flags.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(viewModel, route, resultData, config, authUtils, router, onContinue, changed, 1).invoke(c, 0)
        }
    }

    /** The holder's name and the [sections]; a section pressed goes to [onSection] with its index. */
    @JvmStatic
    fun showSections(
        presenter: PassportPresenter, sections: List<*>, onBack: () -> Any?, onEdit: () -> Any?, onAdd: () -> Any?, onContinue: () -> Any?,
        onSection: (Any?, Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(1404473452)
        NoticeScaffold(emptyFlow(), { onBack() }) {
            Text(stringResource(R.string.auth_passport_sections_title))
            // A null fullName leaves the name line out.
            presenter.fullName?.let { Text(it) }
            // A section's label is its toString(); pressing it hands onSection the section and its
            // zero-based index, so the third section gives 2.
            sections.forEachIndexed { index, section -> FlatButton(section.toString()) { onSection(section, index) } }
            FlatButton(stringResource(R.string.auth_passport_edit)) { onEdit() }
            FlatButton(stringResource(R.string.auth_passport_add)) { onAdd() }
            PrimaryButton(stringResource(R.string.btn_continue)) { onContinue() }
        }
        // Reruns this screen with the same arguments.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(presenter, sections, onBack, onEdit, onAdd, onContinue, onSection, changed, 3).invoke(c, 0)
        }
    }
}
