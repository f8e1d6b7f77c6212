package C

import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderPhoneCallContent
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContentState
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallState

/** The phone-call screen's scaffold content (kind 4): the code form while [state] holds the code, else nothing. */
class d_2(private val state: PhoneCallState, private val onValueChange: G8.k_2, private val onReload: G8.a_2, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        if (state is PhoneCallContentState) renderPhoneCallContent(state, onValueChange, onReload, composer as Composer, 0) else Unit
}

/** The restart of the phone-call screen: ScreenContentLambda's case 18 under the name compiled code calls it by. */
typealias i_2 = app.ui.theme.ScreenContentLambda
