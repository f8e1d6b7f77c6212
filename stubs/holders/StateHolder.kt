// Stand-in for Compose runtime-saveable's SaveableStateHolderImpl, under the name R8 gave it: each
// key's content in a group of its own.
package holders

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

open class StateHolder {
    fun provide(key: Any?, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        composer.keyed(listOf(key)) { content(composer, 0) }
    }
}
