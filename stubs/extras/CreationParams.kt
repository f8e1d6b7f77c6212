// Stand-in for AndroidX lifecycle-runtime-compose's LifecycleStartStopEffectScope, under the name R8
// gave it: the scope the start effects run in, for the owner they belong to.
package extras

import androidx.lifecycle.LifecycleOwner

class CreationParams(val owner: LifecycleOwner)
