package ru.evtatia.sdk.auth.qrAuth.success.impl

import mvi.EffectScope
import mvi.StateWithEffects
import mvi.Transition
import ru.evtatia.sdk.auth.acceptTerms.impl.ViewModelEffect
import ru.evtatia.sdk.auth.select.SelectAccountContent
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentDefaults

/**
 * Small functions of the auth screens, chosen by [variant]: 3 and 4 are navigation options
 * (PassportProfile, Nickname), 12 the select-account screen's first transition, 22 the payment SDK's
 * success screen's view state (the initial one until its view model publishes one). 3 and 4 have
 * no code in the program and throw when run.
 */
class QrSuccessLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (variant) {
        12 -> {
            val accumulator = StateWithEffects<Any?, Any?>(SelectAccountContent)
            android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(arg as EffectScope, accumulator, null, variant))
            Transition<Any?, Any?>(accumulator.effects, accumulator.state)
        }
        22 -> arg ?: SuccessPaymentDefaults.initialState
        else -> throw NotImplementedError("QrSuccessLambda($variant): no code for this function")
    }
}

typealias a_2 = QrSuccessLambda
