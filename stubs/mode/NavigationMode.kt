// kotlinx-coroutines' CoroutineStart under the name the merged androidx.work code gives it.
package mode

typealias NavigationMode = kotlinx.coroutines.CoroutineStart
