// Stand-in for AndroidX Navigation (navigation-common/runtime, an AAR): the back stack of type-safe
// routes (plain route objects) that a NavHost shows; navigate pushes, popBackStack pops. Listeners
// hear every change, so the host can compose the new current destination. Each entry owns the view
// models of its destination, cleared when it is popped.
package androidx.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** One route on the back stack. */
class NavBackStackEntry(val route: Any) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}

/** The route this entry was opened with, as its type (the route object itself here). */
inline fun <reified T : Any> NavBackStackEntry.toRoute(): T = route as T

open class NavController {
    private val stack = ArrayList<NavBackStackEntry>()
    private val listeners = ArrayList<() -> Unit>()

    val currentBackStackEntry: NavBackStackEntry? get() = stack.lastOrNull()
    val currentBackStack: List<NavBackStackEntry> get() = stack

    fun navigate(route: Any) {
        stack.add(NavBackStackEntry(route))
        listeners.forEach { it() }
    }

    /** Pops the current entry; false when there was none. */
    fun popBackStack(): Boolean {
        if (stack.isEmpty()) return false
        stack.removeAt(stack.size - 1).viewModelStore.clear()
        listeners.forEach { it() }
        return true
    }

    fun addOnDestinationChangedListener(listener: () -> Unit) {
        listeners.add(listener)
    }
}

class NavHostController : NavController()

/** The destinations of a graph: a composable per route class. */
class NavGraphBuilder {
    @PublishedApi internal val destinations = LinkedHashMap<KClass<*>, @Composable (NavBackStackEntry) -> Unit>()

    fun destination(route: KClass<*>, content: @Composable (NavBackStackEntry) -> Unit) {
        destinations[route] = content
    }
}
