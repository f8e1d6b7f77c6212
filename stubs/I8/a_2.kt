// Stand-in for an obfuscated kotlin-stdlib function holder: rounding to the nearest Long.
package I8

import kotlin.math.roundToLong

object a_2 {
    @JvmStatic fun V(value: Double): Long = value.roundToLong()
}
