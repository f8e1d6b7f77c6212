// Stand-in for helpers compiled code calls under this obfuscated name: AndroidX Navigation's
// toRoute (e0: the route the entry was opened with), and flow collection in Compose (Z: a flow or
// channel collected in a launched effect, each item handed to a suspend handler; b0: a flow's items,
// mapped, as state from an initial value).
package G5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
object e0_2 {
    @JvmStatic
    fun e0(entry: NavBackStackEntry, route: KClass<*>): Any = entry.route

    @JvmStatic
    fun Z(source: Any?, handler: Any?, composer: Composer, changed: Int) {
        val handle = handler as suspend (Any?) -> Any?
        LaunchedEffect(source) {
            if (source is ReceiveChannel<*>) for (item in source) handle(item) else (source as Flow<Any?>).collect { handle(it) }
        }
    }

    @JvmStatic
    fun b0(source: Flow<Any?>, initial: Any?, mapper: Any?, composer: Composer, changed: Int): State<Any?> =
        source.map(mapper as (Any?) -> Any?).collectAsState(initial)
}
