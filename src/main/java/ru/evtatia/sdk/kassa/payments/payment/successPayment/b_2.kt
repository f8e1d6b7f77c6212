package ru.evtatia.sdk.kassa.payments.payment.successPayment

import d0.n_2
import q0.q_2
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderText

/** [renderText] under the name compiled code calls it by. */
object b_2 {
    @JvmStatic
    fun a(text: String, modifier: q_2?, maxLines: Int, composer: n_2?, changed: Int) = renderText(text, modifier, maxLines, composer, changed)
}
