/*
 * An effect that passes the accumulator's current state to the effect scope's state runner.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

internal class ConfirmSuccessEffect (
    private val effectScope: mvi.EffectScope,
    private val state: mvi.EffectAccumulator<*>
) : suspend () -> Unit? {

    override suspend fun invoke(): Unit? =
        effectScope.stateRunner(state.state)
}
