// Stand-in for AndroidX Navigation's toRoute under its obfuscated name: e0(entry, routeClass) is the
// route the entry was opened with.
package G5

import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

object e0_2 {
    @JvmStatic
    fun e0(entry: NavBackStackEntry, route: KClass<*>): Any = entry.route
}
