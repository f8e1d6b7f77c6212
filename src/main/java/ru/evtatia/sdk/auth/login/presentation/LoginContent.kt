package ru.evtatia.sdk.auth.login.presentation

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R

/** The login screen over its view state as compiled code calls it (app.ui.theme.DelegatingComposableLambda, branch 17). */
object LoginContent {
    /** The [state]'s login; [onContinue] gets it, [onBack] leaves. */
    @JvmStatic
    fun show(state: LoginViewState, onContinue: (String) -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) {
        Text(stringResource(R.string.auth_login_enter_title))
        Text(state.login)
        PrimaryButton(stringResource(R.string.btn_continue), progress = state.isProgress) { onContinue(state.login) }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, onContinue, onBack, changed).invoke(c, 0) }
    }
}
