// Stand-in for Compose foundation's lazy layout items (LazyLayoutItemContentFactory's SkippableItem
// and the SaveableStateHolder it keeps each item's state in), under the names R8 gave them.
package lazylayout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import interaction.InteractionState

/** SaveableStateHolder: each key's content in a group of its own. */
open class ItemStateHolder {
    fun provideState(key: Any?, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        composer.keyed(listOf(key)) { content(composer, 0) }
    }
}

object PinnableItems {
    /** SkippableItem: the item at [index] under [key], its state kept by [holder]. */
    @JvmStatic
    fun pinnableItem(itemProvider: InteractionState, holder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
        val item = ComposableLambdaImpl(0, { c: Any?, _: Any? -> itemProvider.Item(index, key, c as Composer, 0) }, true)
        (holder as ItemStateHolder).provideState(key, item, composer, 0)
    }
}
