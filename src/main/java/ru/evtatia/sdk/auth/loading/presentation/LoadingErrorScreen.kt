package ru.evtatia.sdk.auth.loading.presentation

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R

/** The loading screen's failure as compiled code calls it (app.ui.theme.DelegatingComposableLambda, branch 16). */
internal object LoadingErrorScreen {
    /** The [state]'s failure; [onRetry] starts again, [onBack] leaves. */
    @JvmStatic
    fun show(state: LoadingErrorState, onRetry: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) {
        Text(state.failure)
        PrimaryButton(stringResource(R.string.auth_retry)) { onRetry() }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, onRetry, onBack, changed, 16).invoke(c, 0) }
    }
}
