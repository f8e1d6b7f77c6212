package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.d_2

/** The 2FA SMS code content as compiled code calls it. */
object h_2 {
    /** The [state]'s phone and code (typed to [onCodeChanged]), its error, and Next calling [onConfirm]. */
    @JvmStatic
    fun c(scroll: ScrollState?, state: d_2, onCodeChanged: Function1<*, *>?, onConfirm: Function0<*>?, composer: Composer, changed: Int) {
        Text(stringResource(R.string.evtatia_two_fa_sms_confirm_title))
        Text(state.phone)
        @Suppress("UNCHECKED_CAST")
        TextField(state.code, { (onCodeChanged as ((String) -> Any?)?)?.invoke(it) }, enabled = !state.isLoading)
        state.error?.let { Text(it) }
        PrimaryButton(stringResource(R.string.evtatia_two_fa_next), progress = state.isLoading) { onConfirm?.invoke() }
    }
}
