// Stand-in for Compose UI's geometry Rect under the decompiled name.
package geometry

data class RectF2(val left: Float, val top: Float, val right: Float, val bottom: Float)
