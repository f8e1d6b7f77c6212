// Stand-in for an unidentified Compose runtime-saveable holder, under the name R8 gave it: its
// content runs in a group of its own for each set of inputs.
package saving

import androidx.compose.runtime.Composer

open class SaveableHolder {
    fun provide(inputs: Array<Any?>, content: (Any?) -> Any?, composer: Composer, changed: Int) {
        composer.keyed(inputs.toList()) { content(this) }
    }
}
