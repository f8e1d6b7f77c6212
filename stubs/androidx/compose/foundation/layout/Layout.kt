// Stand-in for Compose foundation-layout: layouts record a node holding what their content shows
// (so a clickable row can be pressed by its text) and run the content in order; padding, size and
// insets are modifier links. Nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

interface ColumnScope {
    /**
     * No check that weight is positive, unlike Compose, which throws for zero or less.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = then("align", alignment)

    companion object : ColumnScope {
        /** [modifier].weight(1f), as compiled code calls it on ColumnScopeInstance. */
        @JvmStatic fun a(modifier: Modifier): Modifier = modifier.weight(1f)
    }
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = then("align", alignment)
    fun Modifier.alignByBaseline(): Modifier = then("alignByBaseline")

    companion object : RowScope
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = then("align", alignment)

    companion object : BoxScope
}

object Arrangement {
    interface Vertical
    interface Horizontal
    interface HorizontalOrVertical : Vertical, Horizontal

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)")
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Arrangement and alignment are ignored; Compose places the children by them.
    currentComposer.record(Composer.Node("Column", modifier = modifier)) { ColumnScope.content() }
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
    currentComposer.record(Composer.Node("Row", modifier = modifier)) { RowScope.content() }
}

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}
) {
    currentComposer.record(Composer.Node("Box", modifier = modifier)) { BoxScope.content() }
}

/**
 * Records nothing, unlike Compose, which lays out empty space of the modifier's size.
 */
@Composable
fun Spacer(modifier: Modifier) {}

/**
 * No check here that values are non-negative; Compose's PaddingValues throws on negative padding.
 */
class PaddingValues(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) : this(horizontal, vertical, horizontal, vertical)

    fun calculateTopPadding() = top
    fun calculateBottomPadding() = bottom
    override fun toString() = "PaddingValues($start, $top, $end, $bottom)"
}

fun Modifier.padding(all: Dp) = then("padding", PaddingValues(all))
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)) = then("padding", PaddingValues(horizontal, vertical))
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)) =
    then("padding", PaddingValues(start, top, end, bottom))
fun Modifier.padding(paddingValues: PaddingValues) = then("padding", paddingValues)

fun Modifier.fillMaxSize(fraction: Float = 1f) = then("fillMaxSize", fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f) = then("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f) = then("fillMaxHeight", fraction)
fun Modifier.width(width: Dp) = then("width", width)
fun Modifier.height(height: Dp) = then("height", height)
fun Modifier.size(size: Dp) = then("size", size)
fun Modifier.wrapContentSize() = then("wrapContentSize")

fun Modifier.imePadding() = then("imePadding")
fun Modifier.statusBarsPadding() = then("statusBarsPadding")
fun Modifier.navigationBarsPadding() = then("navigationBarsPadding")
fun Modifier.systemBarsPadding() = then("systemBarsPadding")

/** System bar insets, in pixels; no window here, so none. */
class WindowInsets(private val left: Int = 0, private val top: Int = 0, private val right: Int = 0, private val bottom: Int = 0) {
    fun getTop(density: Density) = top
    fun getBottom(density: Density) = bottom

    companion object
}

/**
 * Always zero here; Compose reports the window's actual bar sizes.
 */
val WindowInsets.Companion.navigationBars: WindowInsets get() = WindowInsets()
val WindowInsets.Companion.statusBars: WindowInsets get() = WindowInsets()
val WindowInsets.Companion.ime: WindowInsets get() = WindowInsets()
