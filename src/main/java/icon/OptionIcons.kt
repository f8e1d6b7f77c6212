package icon

import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.kassa.payments.model.OptionIcon
import shape.ImageShape

/** An image in its [shape]. */
class ImageIcon(val painter: Painter, val shape: ImageShape) : OptionIcon()

/** An icon in the primary tint. */
class PrimaryIcon(val painter: Painter) : OptionIcon()

/** An icon in the accent tint. */
class AccentIcon(val painter: Painter) : OptionIcon()

/** A text label. */
class TextIcon(val text: String) : OptionIcon()
