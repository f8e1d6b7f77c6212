package ru.evtatia.sdk.auth.acceptTerms.impl

import mvi.EffectScope
import mvi.StateWithEffects

/**
 * Publishes the state [accumulator] holds when it runs: the effect that shows a screen's first
 * state. Every [kind] (one per screen) does the same.
 */
class ViewModelEffect(
    private val scope: EffectScope,
    private val accumulator: StateWithEffects<*, *>,
    continuation: Any?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = scope.stateRunner(accumulator.state)
}

typealias f_2 = ViewModelEffect
