package shape

import androidx.compose.ui.graphics.Shape

/** The outline of an image. */
enum class ImageShape : Shape { CIRCLE, ROUNDED, RECTANGLE }

/** The Compose shape of this outline. */
fun ImageShape.toComposeShape(): Shape = this
