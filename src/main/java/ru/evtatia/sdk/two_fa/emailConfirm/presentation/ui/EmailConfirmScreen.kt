/*
 * Draws the email code step and checks the typed code itself, with no view model. The code, the
 * error and the loading flag live in remembered Compose state. Next is enabled once a code is
 * typed and launches interactor.confirmCode in a composition-bound scope. A success hands the
 * token to onResult; a failure shows its message below the field.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import app.ui.B_2
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenLambda
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmParams

/** The 2FA email code screen as compiled code calls it; its group restarts through [SuccessScreenLambda]. */
object EmailConfirmScreen {
    /** The code sent to the params' email; a confirmed code hands its token to [onResult], a failure shows beneath the field. */
    @JvmStatic
    fun show(
        config: Config, params: EmailConfirmParams, screenState: B_2, interactor: EmailConfirmInteractor, onResult: (Any?) -> Any?,
        onBack: () -> Any?, onHelp: () -> Any?, composer: Composer, changed: Int,
    ) {
        // Pairs with endRestartGroup below; the key marks this group for recomposition.
        composer.startRestartGroup(-1313125573)
        // Tied to the composition, so leaving it cancels a check still running.
        val scope = rememberCoroutineScope()
        // remember, not rememberSaveable, so the typed code is lost when the composition is
        // rebuilt.
        var code by remember { mutableStateOf("") }
        var error by remember { mutableStateOf<String?>(null) }
        var loading by remember { mutableStateOf(false) }
        Text(stringResource(R.string.evtatia_two_fa_email_confirm_title))
        Text(stringResource(R.string.evtatia_two_fa_email_confirm_description, params.email))
        TextField(code, { code = it }, enabled = !loading, label = { Text(stringResource(R.string.evtatia_two_fa_code_label)) })
        error?.let { Text(it) }
        // Disabled while the code is empty; progress shows during a check.
        PrimaryButton(stringResource(R.string.evtatia_two_fa_next), progress = loading, enabled = code.isNotEmpty()) {
            // Set before launching, so the field is disabled until the check returns.
            loading = true
            scope.launch {
                // For example, with the code "1234", a success passes the returned token to
                // onResult; a failure stores its message, which may be null, as the error shown
                // below.
                interactor.confirmCode(params.processId, code).fold({ onResult(it) }, { error = it.message })
                // Reached after either branch, so the field and button come back after a failure
                // too.
                loading = false
            }
        }
        if (config.confirmationHelpActionVisible) FlatButton(stringResource(R.string.evtatia_two_fa_help)) { onHelp() }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        // On recomposition this group is re-entered through SuccessScreenLambda with the same
        // arguments.
        composer.endRestartGroup().updateScope { c, _ ->
            SuccessScreenLambda(config, params, screenState, interactor, onResult, onBack, onHelp, changed).invoke(c, 0)
        }
    }
}
