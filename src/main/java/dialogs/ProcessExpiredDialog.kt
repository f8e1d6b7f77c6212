/*
 * Shows an AlertDialog with a title and one restart button. Dismissing the dialog from outside
 * calls only onDismiss.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.AuthUtils

/** The dialog once the [processType] process has expired: restarting calls [onRestart], then [onDismiss]. */
@Composable
fun ProcessExpiredDialog(authUtils: AuthUtils, processType: ProcessType, onRestart: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        TextButton({
            // onRestart runs first, so the dialog is closed only after the restart call returns.
            onRestart()
            onDismiss()
        }) { Text(stringResource(R.string.auth_process_expired_restart)) }
    },
    title = { Text(stringResource(R.string.auth_process_expired_title)) },
)
