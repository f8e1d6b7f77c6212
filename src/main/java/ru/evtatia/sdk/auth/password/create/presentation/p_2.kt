package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.theme.DelegatingComposableLambda
import button.PrimaryButton
import ru.evtatia.sdk.auth.R

/** The password-create screen's view state, as compiled code names it. */
typealias q_2 = PasswordCreateViewState

/** The password-create form in its compiled (Java-callable) form; its group restarts through [DelegatingComposableLambda]. */
object p_2 {
    /** The [state]'s two fields (in clear while [shown] holds true) and the continue button; each hands its action to [onAction] (case 23). */
    @JvmStatic
    fun c(state: PasswordCreateViewState, shown: MutableState<Boolean>, onAction: (Any) -> Any?, composer: Composer, changed: Int) {
        val hidden = if (shown.value) VisualTransformation.None else PasswordVisualTransformation()
        Text(stringResource(R.string.auth_password_create_title))
        TextField(
            state.password.orEmpty(), { onAction(ru.evtatia.sdk.auth.password.create.d_2(it)) }, enabled = !state.isProgress,
            label = { Text(stringResource(R.string.loginpassword_label)) }, visualTransformation = hidden,
        )
        TextField(
            state.passwordRepeat.orEmpty(), { onAction(ru.evtatia.sdk.auth.password.create.j_2(it)) }, enabled = !state.isProgress,
            label = { Text(stringResource(R.string.auth_password_repeat_label)) }, visualTransformation = hidden,
        )
        PrimaryButton(stringResource(R.string.btn_continue), progress = state.isProgress) { onAction(ru.evtatia.sdk.auth.password.create.p_2) }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, shown, onAction, changed, 23).invoke(c, 0) }
    }
}
