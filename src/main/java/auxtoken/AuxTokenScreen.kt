/*
 * Draws three states of the aux-token QR sign-in. The content state names the service from j_2's a
 * and offers confirm and cancel. The loading state shows a spinner. The error state shows k_2's
 * message with a retry button. Every callback may be null, and then its button does nothing.
 */
package auxtoken

import app.ui.theme.DelegatingComposableLambda
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.auxToken.presentation.j_2
import ru.evtatia.sdk.auth.auxToken.presentation.k_2

/** The QR sign-in (aux token) screen's contents, in their compiled form. */
object AuxTokenScreen {
    /** The service of [state] asks to sign in: confirm or cancel. */
    @JvmStatic
    fun content(state: j_2, onConfirm: Function0<*>?, onCancel: Function0<*>?, composer: Composer, changed: Int) {
        // state.a fills the title's format argument.
        Text(stringResource(R.string.auth_qr_info_title, state.a))
        Text(stringResource(R.string.auth_qr_info_description))
        PrimaryButton(stringResource(R.string.auth_qr_info_confirm)) { onConfirm?.invoke() }
        FlatButton(stringResource(R.string.auth_qr_info_cancel)) { onCancel?.invoke() }
        // On recomposition the content runs again through DelegatingComposableLambda case 12 with
        // the same three inputs and changed flags.
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, onConfirm, onCancel, changed, 12).invoke(c, 0) }
    }

    @JvmStatic
    fun loading(composer: Composer, changed: Int) = CircularProgressIndicator()

    /** The failure of [state]; [onRetry] tries again. */
    @JvmStatic
    fun error(state: k_2, onRetry: Function0<*>?, composer: Composer, changed: Int) {
        // If state.a is null, the generic failure title appears instead.
        Text(state.a ?: stringResource(R.string.auth_qr_failure_title))
        PrimaryButton(stringResource(R.string.auth_retry)) { onRetry?.invoke() }
    }
}
