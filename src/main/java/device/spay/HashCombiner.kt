package device.spay

/** The step of a data class's hashCode: the running [hash] (already times 31) plus the next field's [value]. */
object HashCombiner {
    @JvmStatic
    fun combine(value: Int, hash: Int): Int = hash + value
}
