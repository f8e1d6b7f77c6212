package android.support.v4.media.session

import androidx.compose.runtime.Composer
import mvi.StateWithEffects

/** Adds effects to a reducer's accumulator; sets an inlined layout's key hash. */
object a_2 {
    /** Keeps the composite key [hash] in the slot the layout compared it with (it has no node to set it on). */
    @JvmStatic
    fun d(hash: Int, key: Int, setter: Function2<*, *, *>, composer: Composer) = composer.updateRememberedValue(hash)

    /** Adds an effect whose result, when an action, is reduced next. */
    @JvmStatic
    fun H(accumulator: StateWithEffects<*, *>, effect: Any?) {
        accumulator.effects.add(effect)
    }

    /** Adds an effect that sends the view a one-shot effect. */
    @JvmStatic
    fun O(accumulator: StateWithEffects<*, *>, effect: Any?) {
        accumulator.effects.add(effect)
    }
}

fun StateWithEffects<*, *>.H(effect: Any?) = a_2.H(this, effect)

fun StateWithEffects<*, *>.O(effect: Any?) = a_2.O(this, effect)
