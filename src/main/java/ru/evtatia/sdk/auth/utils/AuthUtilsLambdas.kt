package ru.evtatia.sdk.auth.utils

import android.support.v4.media.session.a_2
import mvi.EffectAccumulator
import mvi.EffectScope
import mvi.ReduceResult
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpContent
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory

/**
 * Merged lambdas of the auth SDK, chosen by [kind], each with the value it captured in [owner].
 * Kind 7: the help screen's first transition, which shows its content.
 */
class AuthUtilsLambdas(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        7 -> {
            val factory = owner as ConfirmationHelpViewModelFactory
            val scope = arg as EffectScope
            val accumulator = EffectAccumulator(ConfirmationHelpContent(factory.sessionType, factory.isActionVisible))
            a_2.H(accumulator, suspend { scope.stateRunner(accumulator.state) })
            ReduceResult(accumulator.effects, accumulator.state)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
