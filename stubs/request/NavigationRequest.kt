// Stand-in for androidx.work's launchFuture body (an AAR), under the merged code's name: the
// resolver that runs [reducer] in a coroutine of [context] started by [mode] and completes the
// future with its value or failure.
package request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NavigationRequest(
    val context: CoroutineContext,
    val mode: CoroutineStart,
    val reducer: (Any?, Any?) -> Any?,
) : s1.j_2 {
    @Suppress("UNCHECKED_CAST")
    private val block = reducer as suspend CoroutineScope.() -> Any?

    override fun b(completer: s1.i_2): Any? {
        CoroutineScope(context).launch(start = mode) {
            try {
                completer.set(block())
            } catch (e: Throwable) {
                completer.setException(e)
            }
        }
        return null
    }
}
