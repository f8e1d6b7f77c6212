package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.Composer

/** Outlined hash steps shared by the app's hashCode methods, and an inlined layout's key-hash step. */
object e_2 {
    /** One step of a field-by-field hash: ([hash] + the hash of [value]) × [multiplier]. */
    @JvmStatic
    fun f(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Keeps the composite key [hash] in the slot the layout compared it with (it has no node to set it on). */
    @JvmStatic
    fun p(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) = composer.updateRememberedValue(hash)
}
