/*
 * Restarts the phone-call content's group by calling renderPhoneCallContent again with the
 * captured state and callbacks.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderPhoneCallContent
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContentState

/** The restart of the phone-call content (kind 2): renderPhoneCallContent again with the same arguments. */
class i_2(
    private val state: PhoneCallContentState?, private val onValueChange: G8.k_2?, private val onResend: G8.a_2?,
    private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * ORs 1 into the saved changed flags before passing them through d0.b_2.y.
     */
    override fun invoke(composer: Any?, changedObject: Any?): Any? =
        renderPhoneCallContent(state, onValueChange, onResend, composer as Composer, d0.b_2.y(changed or 1))
}
