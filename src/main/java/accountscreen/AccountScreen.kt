/*
 * Shows the signed-in account in Composer-callable form: a fixed title, the account's own title
 * and a back button. All of it sits inside one restart group, so when Compose recomposes, the
 * screen runs again with the same inputs.
 */
package accountscreen

import accountstate.AccountState
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.auth.router.account.AccountRouter
import ru.evtatia.sdk.auth.utils.AuthUtils

/** The account screen as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
object AccountScreen {
    /** The signed-in [account]; back goes back through the [router]. */
    @JvmStatic
    fun show(
        state: AccountState, config: Config, account: UserAccount, resultData: ResultData, remoteConfig: RemoteConfig?,
        router: AccountRouter, authUtils: AuthUtils, composer: Composer, changed: Int,
    ) {
        // This key opens the group that endRestartGroup below closes, so every start must meet its
        // end.
        composer.startRestartGroup(-1732434385)
        Text(stringResource(R.string.auth_account_title))
        Text(account.title)
        // Back does nothing except call router.back().
        FlatButton(stringResource(R.string.auth_back)) { router.back() }
        // Re-runs the screen through SuccessScreenLambda with the same seven inputs, the original
        // changed flags and case 7.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(state, config, account, resultData, remoteConfig, router, authUtils, changed, 7).invoke(c, 0)
        }
    }
}
