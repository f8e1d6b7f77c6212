package ru.evtatia.sdk.kassa.payments.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.model.V_2
import ru.evtatia.sdk.kassa.payments.model.mapper.h_2
import ru.evtatia.sdk.kassa.payments.payment.successPayment.b_2

/** A payment screen R8 hosted here, as compiled code calls it; its group restarts through [ScreenContentLambda] (case 19). */
object a_2 {
    /** The screen in [modifier]; closing calls [onClose]. */
    @JvmStatic
    fun d(mapper: h_2, modifier: Modifier, model: V_2, lazies: b_2, onClose: () -> Any?, composer: Composer, changed: Int) {
        Column(modifier) { FlatButton(stringResource(R.string.screen_close)) { onClose() } }
        composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(mapper, modifier, model, lazies, onClose, changed).invoke(c, 0) }
    }
}
