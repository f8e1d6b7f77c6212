package ru.evtatia.sdk.auth.finishing.failure.presentation

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R

/** The finishing-failure screen as compiled code calls it (app.ui.theme.DelegatingComposableLambda, branch 13). */
internal object FailureScreen {
    /** The [content]'s failure; [onClose] leaves, [onSupport] (when offered) opens the support link. */
    @JvmStatic
    fun show(content: FailureContent, onClose: () -> Any?, onSupport: () -> Any?, composer: Composer, changed: Int) {
        Text(content.failure)
        PrimaryButton(stringResource(R.string.screen_close)) { onClose() }
        if (content.showSupportButton) FlatButton(stringResource(R.string.auth_failure_support)) { onSupport() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(content, onClose, onSupport, changed, 13).invoke(c, 0) }
    }
}
