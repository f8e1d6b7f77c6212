package ru.evtatia.sdk.kassa.payments.api

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.loading.presentation.LoadingErrorScreen
import ru.evtatia.sdk.auth.loading.presentation.LoadingErrorState
import ru.evtatia.sdk.auth.loading.presentation.LoadingViewState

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
}
