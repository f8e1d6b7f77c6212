/*
 * Runs a single suspending call, store.execute with the scope and the request, as a resumable
 * state machine. invoke first calls create, which copies store and request into a new instance
 * that keeps the scope as value, then starts that instance with a success result. If execute
 * suspends, the later resume either rethrows the carried failure or ends the block with Unit.
 */
package app.ui

import concurrent.TaskScope
import coroutines.SuspendBlock
import functions.BinaryFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AcceptTermsCoroutine(
    val store: Store,
    val request: StoreRequest,
    completion: Continuation<Any?>?
) : SuspendBlock(2, completion), BinaryFunction {

    var label: Int = 0
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = AcceptTermsCoroutine(store, request, completion as Continuation<Any?>)
        coroutine.value = value
        return coroutine
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as TaskScope, continuation as Continuation<*>) as AcceptTermsCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = value as TaskScope
            // The label is set before the call so that a resume after suspension takes the label-1
            // path.
            label = 1
            if (store.execute(scope, request, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
