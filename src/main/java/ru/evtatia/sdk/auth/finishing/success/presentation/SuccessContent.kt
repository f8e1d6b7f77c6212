package ru.evtatia.sdk.auth.finishing.success.presentation

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R

/** The finishing-success screen over its state as compiled code calls it (app.ui.theme.DelegatingComposableLambda, branch 14). */
object SuccessContent {
    /** The [state]'s texts; [onOk] goes on, [onMore] opens more about the account. */
    @JvmStatic
    fun show(state: SuccessState, onOk: () -> Any?, onMore: () -> Any?, composer: Composer, changed: Int) {
        Text(state.title)
        state.description?.let { Text(it) }
        PrimaryButton(stringResource(R.string.btn_continue)) { onOk() }
        FlatButton(stringResource(R.string.screen_more)) { onMore() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, onOk, onMore, changed, 14).invoke(c, 0) }
    }
}
