package icon

import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.kassa.payments.model.OptionIcon
import shape.ImageShape

/** An image in its own [shape]. */
class ImageIcon(val painter: Painter, val shape: ImageShape) : OptionIcon()

/** An icon on a circle of the primary colour. */
class PrimaryIcon(val painter: Painter) : OptionIcon()

/** An icon on a circle of the accent colour. */
class AccentIcon(val painter: Painter) : OptionIcon()

/** A text (initials) on a circle. */
class TextIcon(val text: String) : OptionIcon()
