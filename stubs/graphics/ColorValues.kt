// Another name of Compose ui-graphics' Color (androidx.compose.ui.graphics) as compiled code sees
// it: its static helpers on the packed value (equals-impl0, $stable, toString-impl).
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmField val stable = 0

    @JvmStatic fun sameColor(a: Long, b: Long) = a == b

    @JvmStatic fun describe(value: Long) = Color(value).toString()
}
