// Stand-in for AndroidX lifecycle-runtime-compose's LifecycleStartEffect (LifecycleStartEffectImpl),
// under the name R8 gave it: with no lifecycle events here, the owner counts as started once, so the
// effects run once per owner.
package viewmodel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import extras.CreationParams

object ViewModelComposables {
    @JvmStatic
    fun observe(owner: LifecycleOwner, scope: CreationParams, effects: (CreationParams) -> Any?, composer: Composer, changed: Int) {
        remember(owner) { effects(scope) }
    }
}
