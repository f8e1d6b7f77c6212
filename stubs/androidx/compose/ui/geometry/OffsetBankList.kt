// Stand-in for Compose ui-geometry's Offset: a plain value.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float)
