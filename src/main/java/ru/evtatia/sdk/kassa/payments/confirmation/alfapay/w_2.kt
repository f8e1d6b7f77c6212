package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import effect.EffectAccumulator
import kotlin.coroutines.Continuation

/**
 * The alfapay reducer's push effects: kinds 0 (K_2 + B_2), 1 (L_2 + D_2) and 2 (z_2) each publish
 * the state [accumulator] holds once the reducer is done.
 */
@Suppress("UNUSED_PARAMETER")
class w_2(
    private val reducer: AlfaPayConfirmReducer,
    private val accumulator: EffectAccumulator<*>,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = reducer.context.stateRunner(accumulator.state)
}
