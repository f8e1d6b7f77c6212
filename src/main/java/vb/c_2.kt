package vb

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderCaption
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderText

/** The restart of a text row: [kind] 2 renderText, 1 renderCaption, again with the same arguments. */
class c_2(private val text: String?, private val modifier: q0.q_2?, private val maxLines: Int, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedObject: Any?): Any? = when (kind) {
        2 -> renderText(text!!, modifier, maxLines, composer as Composer, d0.b_2.y(changed or 1))
        else -> renderCaption(text, modifier, maxLines, composer as Composer, d0.b_2.y(changed or 1))
    }
}
