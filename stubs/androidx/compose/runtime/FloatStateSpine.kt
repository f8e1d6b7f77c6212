// Stand-in for Compose runtime's MutableFloatState: a float held in a mutable state.
package androidx.compose.runtime

class MutableFloatState(value: Float) {
    private val state = mutableStateOf(value)
    var floatValue: Float
        get() = state.value
        set(value) {
            state.value = value
        }
}

fun mutableFloatStateOf(value: Float) = MutableFloatState(value)
