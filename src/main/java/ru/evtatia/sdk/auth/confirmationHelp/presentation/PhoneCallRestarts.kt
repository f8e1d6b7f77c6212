package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderCodeError
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderLabel

/** The restart of the phone-call screen's top bar (kind 5): renderLabel again with [onClick]. */
class e_2(private val onClick: G8.a_2?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedObject: Any?): Any? = renderLabel(onClick, composer as Composer, d0.b_2.y(changed or 1))
}

/** The restart of the phone-call screen's code error (kind 12): renderCodeError again with [error]. */
class f_2(private val error: String?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedObject: Any?): Any? = renderCodeError(error, composer as Composer, d0.b_2.y(changed or 1))
}
