package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.Callbacks
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.entryPoint.impl.i_2

/** The 2FA entry point's screen as compiled code calls it; its group restarts through [ScreenContentLambda] (case 17). */
object b_2 {
    /** The [config]'s process: going on hands its id to [onNext], going back calls [onBack]. */
    @JvmStatic
    fun a(config: Config, state: i_2, callbacks: Callbacks, onNext: (String) -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) {
        Text(config.processId)
        PrimaryButton(stringResource(R.string.evtatia_two_fa_next)) { onNext(config.processId) }
        FlatButton(stringResource(R.string.auth_back)) { onBack() }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(config, state, callbacks, onBack, onNext, changed, 17).invoke(c, 0) }
    }
}
