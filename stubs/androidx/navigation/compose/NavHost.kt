// Stand-in for AndroidX Navigation Compose (navigation-compose, an AAR): NavHost composes the
// destination of the controller's current route, in a group of its own per back stack entry (so
// each screen keeps its remembered values while it stays on the stack), with the entry as its view
// model store owner; composable<T> adds one.
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

@Composable
fun rememberNavController(): NavHostController = remember { NavHostController() }

/** Shows the current entry's destination (nothing once the stack is empty); the controller starts at [startDestination]. */
@Composable
fun NavHost(navController: NavHostController, startDestination: Any, builder: NavGraphBuilder.() -> Unit) {
    val graph = NavGraphBuilder().apply(builder)
    remember { if (navController.currentBackStackEntry == null) navController.navigate(startDestination) }
    val entry = navController.currentBackStackEntry ?: return
    val content = graph.destinations[entry.route::class] ?: error("no destination for ${entry.route}")
    key(entry) { CompositionLocalProvider(LocalViewModelStoreOwner provides entry) { content(entry) } }
}

inline fun <reified T : Any> NavGraphBuilder.composable(noinline content: @Composable (NavBackStackEntry) -> Unit) =
    destination(T::class, content)
