// Stand-in for Compose foundation's LazyLayoutItemProvider, under the name R8 gave it: the item
// composable of each index.
package interaction

import androidx.compose.runtime.Composer

interface InteractionState {
    fun Item(index: Int, key: Any?, composer: Composer, changed: Int)
}
