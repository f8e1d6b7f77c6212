package ru.evtatia.sdk.auth.loading.presentation

/** Outlined hash steps shared by the app's hashCode methods. */
object e_2 {
    /** One step of a field-by-field hash: ([hash] + the hash of [value]) × [multiplier]. */
    @JvmStatic
    fun f(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
