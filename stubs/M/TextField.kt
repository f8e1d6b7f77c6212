// Stand-in for Compose foundation's LegacyTextFieldState (f0_2, whether the field has focus: b())
// and the cursor blink effect (t0_2, the suspend lambda the cursor modifier launches).
package M

import kotlinx.coroutines.CoroutineScope

class f0_2(@JvmField var hasFocus: Boolean = false) {
    fun b(): Boolean = hasFocus
}

/** Runs the cursor's blinking for as long as the effect lives. */
class t0_2(private val state: V.k_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.snapToVisibleAndAnimate()
}
