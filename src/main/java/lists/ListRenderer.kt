package lists

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import button.PrimaryButton
import content.ContentBlock
import ru.evtatia.sdk.kassa.payments.R

/** A titled list as compiled code calls it; its group restarts through [ScreenContentLambda] (case 4). */
object ListRenderer {
    /** The [title] over the [block]; the buttons call [onContinue], [onBack] and [onClose]. */
    @JvmStatic
    fun renderList(title: String, block: ContentBlock, onContinue: () -> Any?, onBack: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) {
        Text(title)
        block.Content()
        PrimaryButton(stringResource(R.string.btn_continue)) { onContinue() }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        FlatButton(stringResource(R.string.screen_close)) { onClose() }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(title, block, onContinue, onBack as Function<*>, onClose, changed, 4).invoke(c, 0) }
    }
}
