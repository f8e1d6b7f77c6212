package android.support.v4.media.session

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.theme.DelegatingComposableLambda
import bottomsheet.BottomSheetState
import button.FlatButton
import mvi.StateWithEffects
import qrauth.QrAuthState
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R

/**
 * Adds effects to a reducer's accumulator; sets an inlined layout's key hash; as a class, the base
 * of AndroidX core's window insets controllers (stubs/insets): [P] and [Q] set light navigation
 * and status bar icons.
 */
abstract class a_2 {
    abstract fun P(light: Boolean)

    abstract fun Q(light: Boolean)

    companion object {
        /** Keeps the composite key [hash] in the slot the layout compared it with (it has no node to set it on). */
        @JvmStatic
        fun d(hash: Int, key: Int, setter: Function2<*, *, *>, composer: Composer) = composer.updateRememberedValue(hash)

        /** Adds an effect whose result, when an action, is reduced next. */
        @JvmStatic
        fun H(accumulator: StateWithEffects<*, *>, effect: Any?) {
            accumulator.effects.add(effect)
        }

        /** Adds an effect that sends the view a one-shot effect. */
        @JvmStatic
        fun O(accumulator: StateWithEffects<*, *>, effect: Any?) {
            accumulator.effects.add(effect)
        }

        /** The QR sign-in of [config]'s service: busy while [state] is loading; [onClose] closes it (DelegatingComposableLambda case 24). */
        @JvmStatic
        fun f(state: QrAuthState, config: QrAuthConfig, onClose: () -> Any?, composer: Composer, changed: Int) {
            Text(stringResource(R.string.auth_qr_info_title, config.serviceName))
            if (state.isLoading) CircularProgressIndicator()
            FlatButton(stringResource(R.string.auth_qr_close)) { onClose() }
            composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(state, config, onClose, changed, 24).invoke(c, 0) }
        }

        /** A passport sheet's [data]; [onCancel] closes it (DelegatingComposableLambda case 20). */
        @JvmStatic
        fun g(data: ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2, state: BottomSheetState, onCancel: () -> Any?, composer: Composer, changed: Int) {
            data.a?.let { Text(it) }
            FlatButton(stringResource(R.string.screen_close)) { onCancel() }
            composer.endRestartGroup().updateScope { c, _ -> DelegatingComposableLambda(data, state, onCancel, changed, 20).invoke(c, 0) }
        }
    }
}

fun StateWithEffects<*, *>.H(effect: Any?) = a_2.H(this, effect)

fun StateWithEffects<*, *>.O(effect: Any?) = a_2.O(this, effect)
