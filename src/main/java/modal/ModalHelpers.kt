package modal

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import button.PrimaryButton
import data.DataItem

/** A dialog as compiled code calls it; its group restarts through [ScreenContentLambda] (case 12). */
object ModalHelpers {
    /** The [title] with [confirm] (calling [onConfirm]) and [dismiss] (calling [onDismiss]). */
    @JvmStatic
    fun renderDialog(confirm: DataItem, dismiss: DataItem, onConfirm: () -> Any?, title: String, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { PrimaryButton(confirm.text) { onConfirm() } },
            dismissButton = { FlatButton(dismiss.text) { onDismiss() } },
            title = { Text(title) },
        )
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(confirm, dismiss, onConfirm, title, onDismiss, changed).invoke(c, 0) }
    }
}
