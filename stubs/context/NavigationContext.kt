// kotlinx-coroutines' CoroutineContext under the name the merged androidx.work code gives it.
package context

typealias NavigationContext = kotlin.coroutines.CoroutineContext
