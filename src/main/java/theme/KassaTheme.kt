package theme

import androidx.compose.ui.graphics.Color

/** Colours of placeholders. */
class BaseColors(val skeleton: Color = Color(0xFFE6E6EBL))

/** Icon and label colours of the payment screens. */
class KassaTints(
    val primaryIcon: Color = Color(0xFF8B3FFDL),
    val primaryIconBackground: Color = Color(0x1F8B3FFDL),
    val accentIcon: Color = Color(0xFFFFFFFFL),
    val accentIconBackground: Color = Color(0xFF8B3FFDL),
    val labelText: Color = Color(0xFF000000L),
)

/** Which palette a piece of content takes. */
enum class ThemeVariant { Default, Colored }

/** Another name of [LocalColors]. */
val ColorsLocal get() = LocalColors
