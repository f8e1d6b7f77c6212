package dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.AuthUtils

/**
 * The password-enter screen's dialog once the password recovery of a [processType] process was
 * started: confirming calls [onConfirm], dismissing [onDismiss].
 */
@Composable
fun PasswordEnterDialog(failureMapper: AuthUtils, processType: ProcessType, onConfirm: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.auth_password_recovery_confirm)) } },
    title = { Text(stringResource(R.string.auth_password_recovery_title)) },
)
