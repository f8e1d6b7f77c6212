/*
 * The sheet asks the user to wait, shows the retry delay when the params carry one, and gives a
 * close button that calls onCancel.
 */
package confirm

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import bottomsheet.BottomSheetState
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams

/** The sheet that asks to wait while the server processes the request ([params]); [onCancel] closes it. */
@Composable
fun WaitConfirmBottomSheet(params: WaitConfirmParams, state: BottomSheetState, onCancel: () -> Unit) {
    Text(stringResource(R.string.auth_wait_confirm_title))
    // Divides retryAfter by 1000 with integer division and rounds up. For example, 1500 gives 2,
    // 1000 gives 1 and 1 gives 1.
    params.retryAfter?.let { Text(stringResource(R.string.auth_wait_confirm_retry, (it + 999) / 1000)) }
    Button(onCancel) { Text(stringResource(R.string.auth_wait_confirm_close)) }
    // On restart the sheet is re-run with changed 0 and case 25.
    currentComposer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(params, state, onCancel, 0, 25).invoke(c, 0) }
}
