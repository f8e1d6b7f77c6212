package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import ru.evtatia.sdk.two_fa.R

/** The 2FA help screen as compiled code calls it (app.ui.theme.DelegatingComposableLambda's last branch). */
internal object ConfirmationHelpScreen {
    /** The [state]'s help; the help link opens through [onOpenLink] when the action is visible. */
    @JvmStatic
    fun show(state: ConfirmationHelpViewState, onBack: () -> Any?, onOpenLink: () -> Any?, composer: Composer, changed: Int) {
        Text(state.title)
        Text(state.description)
        if (state.isActionVisible) FlatButton(stringResource(R.string.screen_more)) { onOpenLink() }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, onBack, onOpenLink, changed, 29).invoke(c, 0) }
    }
}
