package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderProgress

/** The restart of the phone-call screen's progress (kind 1): renderProgress again with [visible]. */
class f_2(private val changed: Int, private val visible: Boolean, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedObject: Any?): Any? = renderProgress(visible, composer as Composer, d0.b_2.y(changed or 1))
}
