/*
 * Builds a screen's first transition from the state chosen by variant plus one effect built from
 * the effect scope passed in, the accumulator and the same variant; only variant 9 has a state,
 * and any other variant throws NotImplementedError.
 */
package lambdas

import mvi.EffectScope
import mvi.StateWithEffects
import mvi.Transition
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsContent
import ru.evtatia.sdk.auth.acceptTerms.impl.ViewModelEffect

/**
 * Screens' first transitions, chosen by [variant]: 9 is the accept-terms screen's, which shows its
 * terms ([AcceptTermsContent]).
 */
class InitialStateLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val accumulator = StateWithEffects<Any?, Any?>(
            when (variant) {
                9 -> AcceptTermsContent
                else -> throw NotImplementedError("InitialStateLambda($variant): the screen's state has no code")
            }
        )
        // arg must be the EffectScope, or the cast fails.
        android.support.v4.media.session.a_2.H(accumulator, ViewModelEffect(arg as EffectScope, accumulator, null, variant))
        return Transition<Any?, Any?>(accumulator.effects, accumulator.state)
    }
}
