package android.support.v4.media.session

import androidx.compose.runtime.Composer
import mvi.StateWithEffects

/**
 * Adds effects to a reducer's accumulator; sets an inlined layout's key hash; as a class, the base
 * of AndroidX core's window insets controllers (stubs/insets): [P] and [Q] set light navigation
 * and status bar icons.
 */
abstract class a_2 {
    abstract fun P(light: Boolean)

    abstract fun Q(light: Boolean)

    companion object {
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
}

fun StateWithEffects<*, *>.H(effect: Any?) = a_2.H(this, effect)

fun StateWithEffects<*, *>.O(effect: Any?) = a_2.O(this, effect)
