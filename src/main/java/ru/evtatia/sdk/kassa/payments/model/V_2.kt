package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.unbind.ui.f_2
import ru.evtatia.sdk.kassa.payments.unbind.ui.h_2
import screen.ScreenState
import state.ContentState
import app.ui.theme.DelegatingComposableLambda
import results.SuccessData
import sheetstate.SheetState

/** A model class R8 merged with the unbind screens (their groups restart through [ScreenContentLambda]). */
class V_2 {
    companion object {
        /** The unbind screen over [state] (case 15): unbinding hands it to [onUnbind], closing calls [onClose]. */
        @JvmStatic
        fun c(onClose: () -> Any?, onUnbind: (h_2) -> Any?, state: h_2, screenState: ScreenState, contentState: ContentState, composer: Composer, changed: Int) {
            PrimaryButton(stringResource(R.string.kassa_unbind_card)) { onUnbind(state) }
            FlatButton(stringResource(R.string.screen_close)) { onClose() }
            composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(onClose, onUnbind, state, screenState, contentState, changed).invoke(c, 0) }
        }

        /** The unbind screen of [card] (case 16): unbinding hands it to [onUnbind], closing calls [onClose]. */
        @JvmStatic
        fun f(card: f_2, onClose: () -> Any?, onUnbind: (f_2) -> Any?, screenState: ScreenState, contentState: ContentState, composer: Composer, changed: Int) {
            PrimaryButton(stringResource(R.string.kassa_unbind_card)) { onUnbind(card) }
            FlatButton(stringResource(R.string.screen_close)) { onClose() }
            composer.endRestartGroup().updateScope { c, _ -> ScreenContentLambda(card, onClose, onUnbind, screenState, contentState, changed).invoke(c, 0) }
        }

        /** The payment success sheet: [success]'s texts; [onClose] closes it. Its group restarts through [DelegatingComposableLambda] (case 28). */
        @JvmStatic
        fun d(onClose: () -> Any?, state: SheetState, success: SuccessData, composer: Composer, changed: Int) {
            Text(success.title)
            success.description?.let { Text(it) }
            FlatButton(stringResource(R.string.screen_close)) { onClose() }
            composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(onClose, state, success, changed, 28).invoke(c, 0) }
        }
    }
}
