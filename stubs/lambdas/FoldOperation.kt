// Stand-in for kotlin-stdlib's merged CoroutineContext.plus fold step (a lambda class with a
// [kind]): adds each element to the context folded so far.
package lambdas

import kotlin.coroutines.CoroutineContext

class FoldOperation(val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = acc + element
}
