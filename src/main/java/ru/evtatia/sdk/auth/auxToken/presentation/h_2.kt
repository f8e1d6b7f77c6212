/*
 * Re-runs one of the phone-call screen's text composables when its group restarts.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderDescription
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderTitle

/** The restart of the phone-call screen's texts: [kind] 18 renderDescription, 19 renderTitle. */
class h_2(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Only kind 18 draws the description; every other kind, not just 19, draws the title.
     */
    override fun invoke(composer: Any?, changedObject: Any?): Any? = when (kind) {
        18 -> renderDescription(composer as Composer, d0.b_2.y(changed or 1))
        else -> renderTitle(composer as Composer, d0.b_2.y(changed or 1))
    }
}
