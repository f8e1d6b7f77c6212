package auththeme

import androidx.compose.runtime.Composable
import theme.Colors
import theme.Dimens
import theme.Typography

/** The SDK theme's colours. */
@Composable
fun authColors(): Colors = theme.colors()

/** The SDK theme's spacing. */
@Composable
fun authDimens(): Dimens = theme.dimens()

/** The SDK theme's text styles. */
@Composable
fun authTypography(): Typography = theme.typography()
