package theme

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import notice.NoticeState

/** The SDK screens' spacing; x1/x2 and spacingMedium/spacingLarge are other names of the same steps. */
class Dimens(val spaceXS: Dp = 4.dp, val spaceS: Dp = 8.dp, val spaceM: Dp = 16.dp, val spaceL: Dp = 24.dp, val spaceXL: Dp = 32.dp) {
    val x1: Dp get() = spaceS
    val x2: Dp get() = spaceM
    val spacingMedium: Dp get() = spaceM
    val spacingLarge: Dp get() = spaceL

    // The compiled names of the steps, in dp.
    val e: Float get() = spaceM.value
    val f: Float get() = spaceL.value
    val i: Float get() = spaceS.value
    val c: Float get() = spaceXS.value
    val g: Float get() = spaceM.value
    val h: Float get() = spaceM.value
    val e0: Float get() = spaceL.value
    val f0: Float get() = spaceM.value
    val j0: Float get() = spaceS.value
    val iconSize: Dp get() = 40.dp
    val padding: Dp get() = spaceS
}

class Typography(
    val headline: TextStyle = TextStyle(fontSize = 24.sp),
    val title: TextStyle = TextStyle(fontSize = 20.sp),
    val subhead: TextStyle = TextStyle(fontSize = 16.sp),
    val body: TextStyle = TextStyle(fontSize = 15.sp),
    val caption: TextStyle = TextStyle(fontSize = 13.sp),
) {
    // The compiled names of the styles.
    val f: TextStyle get() = headline
    val g: TextStyle get() = title
    val h: TextStyle get() = subhead
    val i: TextStyle get() = caption
    val k: TextStyle get() = body
    val n: TextStyle get() = caption
}

class TextColors(val primary: Color, val secondary: Color) {
    // The compiled names of the colours, packed.
    val b: Long get() = secondary.value
    val j: Long get() = secondary.value
    /** The error text colour. */
    val h: Long get() = 0xFFFF3333L
}
class BackgroundColors(val primary: Color)
class TintColors(val primary: Color, val link: Color)
class ThemeColors(val background: Color, val tint: TintColors) {
    val tints = KassaTints()
    // The compiled names of the tint and the background, packed.
    val a: Long get() = tint.primary.value
    val d: Long get() = background.value
}

class Colors(
    val text: TextColors = TextColors(Color(0xFF000000L), Color(0x99000000L)),
    val background: BackgroundColors = BackgroundColors(Color(0xFFFFFFFFL)),
    val theme: ThemeColors = ThemeColors(Color(0xFFFFFFFFL), TintColors(Color(0xFF8B3FFDL), Color(0xFF8B3FFDL))),
) {
    /** The text colours, as compiled code names them. */
    val a: TextColors get() = text
    val c: ThemeColors get() = theme
    val base = BaseColors()
    /** The colours of the theme's buttons and icons. */
    val palette: ui.colors.ThemeColors get() = ui.colors.ThemeColors.light
}

val LocalColors = staticCompositionLocalOf { Colors() }
val LocalDimens = staticCompositionLocalOf { Dimens() }
val LocalTypography = staticCompositionLocalOf { Typography() }

/** The theme the SDK screens read. */
object AuthTheme {
    val colors: Colors @Composable get() = LocalColors.current
    val dimens: Dimens @Composable get() = LocalDimens.current
    val typography: Typography @Composable get() = LocalTypography.current
}

typealias AppTheme = AuthTheme

@Composable
fun colors(): Colors = LocalColors.current

@Composable
fun dimens(): Dimens = LocalDimens.current

@Composable
fun typography(): Typography = LocalTypography.current

/** The notice controller of [hostState], the same one on every pass. */
@Composable
fun rememberNoticeState(hostState: SnackbarHostState): NoticeState = remember(hostState) { NoticeState(hostState) }
