package ru.evtatia.sdk.auth.confirmationHelp.impl

import android.support.v4.media.session.a_2
import mvi.ActionEffectRunner
import mvi.EffectAccumulator
import mvi.EffectHandler
import mvi.StateEffectRunner
import mvi.ReduceResult
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEvent

/**
 * The help screen's reducer: its content never changes; asking to open the help link tells the
 * view to open it.
 */
internal class ConfirmationHelpScreen(
    val stateRunner: StateEffectRunner,
    val actionRunner: ActionEffectRunner,
    val effectHandler: EffectHandler,
) : (Any?, Any?) -> Any? {
    /** As the auth screens build it: the content never changes, so no state is published; every [variant] is the same. */
    constructor(effectHandler: EffectHandler, actionRunner: ActionEffectRunner, variant: Int) :
        this(StateEffectRunner {}, actionRunner, effectHandler)

    override fun invoke(state: Any?, action: Any?): Any? = when (action) {
        is ConfirmationHelpEvent -> EffectAccumulator(state).let {
            a_2.O(it, suspend { actionRunner(action) })
            ReduceResult(it.effects, it.state)
        }
        else -> ReduceResult(listOf(effectHandler), state)
    }
}
