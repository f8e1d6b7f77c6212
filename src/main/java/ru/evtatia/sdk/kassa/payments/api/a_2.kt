package ru.evtatia.sdk.kassa.payments.api

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.loading.presentation.LoadingErrorScreen
import ru.evtatia.sdk.auth.loading.presentation.LoadingErrorState
import ru.evtatia.sdk.auth.loading.presentation.LoadingViewState
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import bottomsheet.BottomSheetState
import button.FlatButton
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.waitConfirm.presentation.b_2

/** The auth loading screen R8 hosted here, as compiled code calls it; its group restarts through [ScreenContentLambda] (case 7). */
internal object a_2 {
    /** Progress, or the [state]'s failure with [onRetry] and [onClose]; the back arrow calls [onBack]. */
    @JvmStatic
    fun g(state: LoadingViewState, notices: Notices, onBack: () -> Any?, onRetry: () -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) {
        NoticeScaffold(notices, { onBack() }) {
            if (state is LoadingErrorState) LoadingErrorScreen.show(state, onRetry, onClose, composer, 0) else CircularProgressIndicator()
        }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(state, notices, onBack, onRetry as Function<*>, onClose, changed, 7).invoke(c, 0) }
    }

    /** The wait-confirm sheet with the server's [message]; [onCancel] closes it. Its group restarts through [DelegatingComposableLambda] (case 26). */
    @JvmStatic
    fun h(message: b_2, state: BottomSheetState, onCancel: () -> Any?, composer: Composer, changed: Int) {
        Text(stringResource(R.string.auth_wait_confirm_title))
        Text(message.a)
        FlatButton(stringResource(R.string.auth_wait_confirm_close)) { onCancel() }
        composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(message, state, onCancel, changed, 26).invoke(c, 0) }
    }
}
