// Stand-in for Compose ui-unit's IntSize and Float.sp: plain values.
package androidx.compose.ui.unit

data class IntSize(val width: Int, val height: Int)

val Float.sp: TextUnit get() = TextUnit(this)
