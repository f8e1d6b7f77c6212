package options

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import ru.evtatia.sdk.auth.utils.AuthUtils
import viewmodel.RuntimeViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.R

/** An auth route screen R8 hosted here, as compiled code calls it; its group restarts through [ScreenContentLambda] (case 3). */
object CheckableOptionRow {
    /** The route's [title], each of [items] and its [subtitle]. */
    @JvmStatic
    fun renderOption(viewModel: RuntimeViewModel, title: String, items: List<*>, subtitle: String, authUtils: AuthUtils, composer: Composer, changed: Int) {
        Text(title)
        items.forEach { Text(it.toString()) }
        Text(subtitle)
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(viewModel, title, items, subtitle, authUtils, changed, 3).invoke(c, 0) }
    }

    /** A row that calls [onClick] when pressed, with the buttons [onConfirm] and [onDismiss]; its group restarts through [DelegatingComposableLambda] (case 11). */
    @JvmStatic
    fun render(onClick: () -> Any?, onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        Row(Modifier.clickable { onClick() }) {
            PrimaryButton(stringResource(R.string.btn_continue)) { onConfirm() }
            FlatButton(stringResource(R.string.screen_close)) { onDismiss() }
        }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(onClick, onConfirm, onDismiss, changed, 11).invoke(c, 0) }
    }
}
