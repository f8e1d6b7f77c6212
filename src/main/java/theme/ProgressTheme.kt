package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The progress indicator's colour: the theme's tint. */
class IndicatorColors(val color: Color)

val Colors.indicator: IndicatorColors get() = IndicatorColors(theme.tint.primary)

/** Another name of [LocalDimens]. */
val LocalDimensions get() = LocalDimens

val Dimens.progressSize: Dp get() = 24.dp
val Dimens.progressStrokeWidth: Dp get() = 2.dp
