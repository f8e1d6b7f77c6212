// Stand-in for Compose UI's layout modifier and its measure types (androidx.compose.ui.layout,
// an AAR): the modifier is recorded, never run, as nothing is laid out. Also Modifier.widthIn,
// alignByBaseline and mutableFloatStateOf, which the payment option rows use.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

class Constraints(val maxWidth: Int = Int.MAX_VALUE, val maxHeight: Int = Int.MAX_VALUE)

abstract class Placeable(val width: Int, val height: Int) {
    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int) {}
    }
}

interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

interface MeasureResult

interface MeasureScope {
    fun layout(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult
}

fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = then("layout", measure)
