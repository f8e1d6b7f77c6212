package strings

import androidx.compose.runtime.Composer
import app.ui.theme.ScreenContentLambda
import notice.Notices
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContent
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreen
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureState

/** The finishing-failure screen as compiled code calls it; its group restarts through [ScreenContentLambda] (case 6). */
internal object PaymentStrings {
    /** The [state]'s failure and the [notices]; the back arrow calls [onBack], the buttons [onClose] and [onSupport]. */
    @JvmStatic
    fun renderStrings(state: FailureState, notices: Notices, onBack: () -> Any?, onClose: () -> Any?, onSupport: () -> Any?, composer: Composer, changed: Int) {
        NoticeScaffold(notices, { onBack() }) {
            if (state is FailureContent) FailureScreen.show(state, onClose, onSupport, composer, 0)
        }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(state, notices, onBack, onClose as Function<*>, onSupport, changed, 6).invoke(c, 0) }
    }
}
