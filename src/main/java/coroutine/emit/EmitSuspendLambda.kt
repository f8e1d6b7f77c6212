/*
 * When invoked, hands an ActionDispatcher built from the held state to the held stream's collect
 * call.
 */
package coroutine.emit

import app.callbacks.ActionDispatcher
import events.EventStream
import state.StateHolder

internal class EmitSuspendLambda(
    private val collector: EventStream,
    private val state: StateHolder
) {

    suspend operator fun invoke() {
        collector.collect(ActionDispatcher(state, 3))
    }
}
