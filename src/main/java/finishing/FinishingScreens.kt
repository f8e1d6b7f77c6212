package finishing

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.success.presentation.i_2

/** The finishing screens in their compiled (Java-callable) form; each group restarts through [DelegatingComposableLambda]. */
object FinishingScreens {
    /** The success [details]; [onContinue] goes on, [onMore] opens more about the account (case 15). */
    @JvmStatic
    fun successDetailsScreen(details: i_2, onContinue: () -> Any?, onMore: () -> Any?, composer: Composer, changed: Int) {
        Text(details.a)
        details.b?.let { Text(it) }
        PrimaryButton(stringResource(R.string.btn_continue)) { onContinue() }
        FlatButton(stringResource(R.string.screen_more)) { onMore() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(details, onContinue, onMore, changed, 15).invoke(c, 0) }
    }

    /** A screen with only its [title]; [onContinue] goes on, [onClose] closes it (case 19). */
    @JvmStatic
    fun titledScreen(title: String, onContinue: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) {
        Text(title)
        PrimaryButton(stringResource(R.string.btn_continue)) { onContinue() }
        FlatButton(stringResource(R.string.screen_close)) { onClose() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(title, onContinue, onClose, changed, 19).invoke(c, 0) }
    }
}
