// Stand-in for an R8-merged holder of Compose runtime functions, as compiled code calls them.
package d0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object b_2 {
    /** updateChangedFlags. */
    @JvmStatic fun y(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** LaunchedEffect(key1, key2, block) as compiled: [block] is the suspend lambda (scope, continuation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        val effect = block as suspend CoroutineScope.() -> Unit
        LaunchedEffect(key1, key2, block = effect)
    }

    /** currentCompositeKeyHash: one hash per composer here. */
    @JvmStatic fun o(composer: Composer): Int = composer.hashCode()

    /** Updater.set: sets [value] on the layout node through [setter]; there is no node here. */
    @JvmStatic fun v(setter: Any?, composer: Composer, value: Any?) {}
}
