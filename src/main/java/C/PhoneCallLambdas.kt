package C

import androidx.compose.runtime.Composer
import da.w_2
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderPhoneCallContent
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.renderPhoneCallScreen
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContentState
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallState

/** The phone-call screen's scaffold content (kind 4): the code form while [state] holds the code, else nothing. */
class d_2(private val state: PhoneCallState, private val onValueChange: G8.k_2, private val onReload: G8.a_2, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        if (state is PhoneCallContentState) renderPhoneCallContent(state, onValueChange, onReload, composer as Composer, 0) else Unit
}

/**
 * The restart of the phone-call screen (kind 18): renderPhoneCallScreen again with the same
 * arguments (the slot layout of ScreenContentLambda's case 18).
 */
@Suppress("UNCHECKED_CAST")
class i_2(
    private val state: Any, private val notices: Any, private val onBack: G8.a_2, private val onReload: Function<*>,
    private val onValueChange: Function<*>, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedObject: Any?): Any? = renderPhoneCallScreen(
        state as PhoneCallState, notices as w_2, onBack, onReload as G8.a_2, onValueChange as G8.k_2, composer as Composer,
        d0.b_2.y(changed or 1),
    )
}
