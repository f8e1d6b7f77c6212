package t1

/** R8's helper for an unboxed enum: the ordinal of the value it numbers from 1. */
object f_2 {
    @JvmStatic fun c(value: Int): Int = value - 1
}
