package ru.evtatia.sdk.kassa.payments.model.mapper

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.n_2

/** The payment mapper R8 merged with the linked card screen. */
class h_2 {
    companion object {
        /** The linked [card] (its group restarts through [ScreenContentLambda], case 14): unbinding hands it to [onUnbind], closing calls [onClose]. */
        @JvmStatic
        fun d(card: LinkedCard, state: n_2, factory: ViewModelProvider.Factory, onUnbind: (LinkedCard) -> Any?, onClose: () -> Any?, composer: Composer, changed: Int) {
            Text(stringResource(R.string.kassa_linked_card_title))
            Text(card.pan)
            PrimaryButton(stringResource(R.string.kassa_unbind_card)) { onUnbind(card) }
            FlatButton(stringResource(R.string.screen_close)) { onClose() }
            composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(card, state, factory, onClose, onUnbind, changed, 14).invoke(c, 0) }
        }
    }
}
