package mapping

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import button.PrimaryButton
import notice.Notices
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.NoticeScaffold
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.login.presentation.LoginContent
import ru.evtatia.sdk.auth.login.presentation.LoginViewState
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.k_2

/** Gives the kind of a process the server returned; R8 hosted two screens here (their groups restart through [ScreenContentLambda]). */
object ProcessTypeMapper {
    fun map(process: Process): ProcessType = process.processType

    /** The login screen over [state] and the [notices] (case 8): the back arrow calls [onBack], continuing [onContinue], its back button [onClose]. */
    @JvmStatic
    fun mapProcessType(state: LoginViewState, notices: Notices, onBack: () -> Any?, onContinue: (String) -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) {
        NoticeScaffold(notices, { onBack() }) { LoginContent.show(state, onContinue, onClose, composer, 0) }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(state, notices, onBack, onContinue, onClose, changed, 8).invoke(c, 0) }
    }

    /** The bank card confirmation's [title] and [url] (case 11): continuing hands the [title] to [onResult], closing the [url] to [onClose]. */
    @JvmStatic
    fun mapResult(onResult: (String) -> Any?, onClose: (String) -> Any?, title: String, url: String, state: k_2, composer: Composer, changed: Int) {
        Text(title)
        Text(url)
        PrimaryButton(stringResource(R.string.btn_continue)) { onResult(title) }
        FlatButton(stringResource(R.string.screen_close)) { onClose(url) }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(onResult, onClose, title, url, state, changed).invoke(c, 0) }
    }
}

fun Process.toProcessType(): ProcessType = ProcessTypeMapper.map(this)
