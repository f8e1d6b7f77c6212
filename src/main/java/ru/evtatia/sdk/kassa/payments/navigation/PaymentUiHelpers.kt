/*
 * Lays out payment-option rows in a bank list, and adds small helpers for hashing, coroutine
 * context elements, request futures and dotted-name prefixes. renderBankListItem picks one of
 * three row layouts by the option type and the logo state. Two of those layouts are delegated to
 * renderTitledItem and renderWeightedItem, which both stack a title row over a subtitle. Every row
 * caps the right-hand content to the width measured during layout. renderColoredContent instead
 * hands the whole row to ListItemContent under a colored theme.
 */
package ru.evtatia.sdk.kassa.payments.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import design.LocalSpacing
import design.ThemeMode
import dimension.dimens
import hashing.Hashes
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.FoldOperation
import listitem.ListItemContent
import listitem.LoadedContent
import listitem.LoadingContent
import listitem.RightElement
import listitem.SbpPaymentOptionDataSbp
import ru.evtatia.sdk.kassa.payments.model.ListItemStyle
import ru.evtatia.sdk.kassa.payments.model.ListItemSubtitle
import ru.evtatia.sdk.kassa.payments.model.ListItemTitle
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentOption
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.LeftElement
import listitem.RightContent
import common.ThemedContent as AppTheme

@Composable
fun BoxScope.renderBankListItem(
    option: PaymentOption,
    logo: RightContent?
) {
    val isSbpItem = option is SbpPaymentOptionDataSbp
    // Starts at Float.MAX_VALUE, so the first composition applies no real width cap. The layout
    // pass below then writes the measured width, and reading that state triggers recomposition
    // with the true limit.
    val widthDot = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    val density = LocalDensity.current.density
    val endPadding = dimens.padding4
    // Only SBP items get vertical padding; every other option sits flush top and bottom.
    val topPadding = if (isSbpItem) dimens.padding4 else 0.dp
    val bottomPadding = if (isSbpItem) dimens.padding4 else 0.dp
    Row(
        modifier = Modifier
            .padding(
                top = topPadding,
                end = endPadding,
                bottom = bottomPadding
            )
            .fillMaxWidth()
            .layout { measurable, constraints ->
                // Stores the available width (in dp) that limits the right element
                widthDot.floatValue = constraints.maxWidth / density
                val placeable = measurable.measure(constraints)
                layout(width = placeable.width, height = placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three layouts: an SBP option with a loaded logo shows the logo text as a second title,
        // an SBP option whose logo is still loading shows a right element, and every other case
        // uses LeftElement with an optional right element.
        if (isSbpItem && logo is LoadedContent) {
            renderTitledItem(
                opt = option as SbpPaymentOptionDataSbp,
                logo = logo,
                modifier = Modifier
                    .widthIn(max = widthDot.floatValue.dp)
                    .padding(start = dimens.padding6),
            )
        } else if (isSbpItem && logo is LoadingContent) {
            renderWeightedItem(
                opt = option as SbpPaymentOptionDataSbp,
                logo = logo,
                modifier = Modifier
                    .widthIn(max = widthDot.floatValue.dp)
                    .padding(start = dimens.padding6),
            )
        } else {
            // weight(1f) makes the left element take all the leftover width, which pushes the
            // right element to the end of the row.
            LeftElement(
                option,
                Modifier
                    .alignByBaseline()
                    .weight(1f)
            )
            if (logo != null) {
                RightElement(
                    logo,
                    Modifier
                        .widthIn(max = widthDot.floatValue.dp)
                        .padding(start = dimens.padding6)
                        .align(Alignment.Top)
                        .testTag("ListItem.rightElement"),
                )
            }
        }
    }
}

/**
 * Stacks the option title and the logo text on one line, with the subtitle below. The caller's
 * modifier, with its width cap and start padding, applies only to the logo-text title and not to
 * the column.
 */
@Composable
fun RowScope.renderTitledItem(
    opt: SbpPaymentOptionDataSbp,
    logo: LoadedContent,
    modifier: Modifier,
) {
    Column(
        modifier = Modifier
            .alignByBaseline()
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            ListItemTitle(
                text = opt.title,
                modifier = Modifier.alignByBaseline(),
                style = opt.titleStyle,
                enabled = true,
            )
            ListItemTitle(
                text = logo.text,
                modifier = modifier,
                icon = null,
            )
        }
        Row(
            verticalAlignment = Alignment.Top
        ) {
            ListItemSubtitle(
                text = opt.subtitle,
                modifier = Modifier.alignByBaseline(),
                enabled = true,
            )
        }
    }
}

/**
 * Puts the title and the optional right element on one line, with a full-width subtitle below. The
 * title's weight(1f) takes the free width, so the right element keeps its own size within the
 * caller's width cap. When logo is null, the title fills the whole line.
 */
@Composable
fun RowScope.renderWeightedItem(
    opt: SbpPaymentOptionDataSbp,
    logo: RightContent?,
    modifier: Modifier,
) {
    Column(
        modifier = Modifier
            .alignByBaseline()
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            ListItemTitle(
                text = opt.title,
                modifier = Modifier.weight(1f),
                style = opt.titleStyle,
                icon = null,
                enabled = true,
            )
            if (logo != null) {
                RightElement(
                    logo,
                    modifier
                        .then(Modifier)
                        .testTag("ListItem.rightElement")
                )
            }
        }
        ListItemSubtitle(
            text = opt.subtitle,
            modifier = Modifier.fillMaxWidth(),
            icon = null,
            enabled = true,
        )
    }
}

/**
 * Draws the row through ListItemContent inside the Colored theme mode, using a transparent
 * background and a rectangular shape. The arguments are passed by position, so their order must
 * match ListItemContent's parameter order.
 */
@Composable
fun renderColoredContent(
    opt: PaymentOption,
    modifier: Modifier,
    style: ListItemStyle,
    logo: RightContent?,
    onClick: () -> Unit
) {
    val isSbpItem = opt is SbpPaymentOptionDataSbp
    val backgroundColor = Color.Transparent
    AppTheme(ThemeMode.Colored) {
        ListItemContent(
            modifier,
            onClick,
            backgroundColor,
            RectangleShape,
            isSbpItem,
            style,
            opt,
            logo
        )
    }
}

/**
 * Passes the existing hash first, then the multiplier 31, then the new key. Calls must be chained
 * in the same order each time to give the same result.
 */
fun combineHash(newKey: String, hash: Int): Int {
    return Hashes.combine(hash, 31, newKey)
}

/**
 * Calls a.b() for its effect, then returns the receiver when a.i is above zero. Otherwise,
 * including at zero, it returns the shared u8.g_2.b value.
 */
fun u8.g_2.orEmptyIfNotPositive(): u8.g_2 {
    this
        .a
        .b()
    return if (this.a.i > 0) this else u8.g_2.b
}

/**
 * Returns the element itself only when its own key equals the requested key, and null otherwise.
 */
fun CoroutineContext.Element.elementForKey(
    key: CoroutineContext.Key<*>
): CoroutineContext.Element? =
    if (this.key == key) {
        this
    } else null

/**
 * Links the completer and the future both ways, then lets the resolver fill them in. The
 * resolver's class is kept as the default tag, and a non-null value returned by resolver.b
 * replaces it. An exception from the resolver is handed to future.b.k instead of being thrown, so
 * the caller always gets the future back.
 */
fun executeRequest(
    resolver: s1.j_2
): s1.l {
    val completer = s1.i_2()
    completer.c = s1.n_2()
    val future = s1.l(completer)
    completer.b = future
    completer.a = resolver.javaClass
    try {
        val tag = resolver.b(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        future.b.k(e)
    }
    return future
}

/**
 * Removing the element's own key leaves an empty context; any other key leaves the element
 * unchanged.
 */
fun CoroutineContext.Element.minusKey(
    key: CoroutineContext.Key<*>
): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

/**
 * Adding an empty context returns this unchanged; otherwise the other context is folded with this
 * element as the starting accumulator.
 */
fun CoroutineContext.Element.plus(
    context: CoroutineContext
): CoroutineContext =
    if (context === EmptyCoroutineContext) this
    else {
        context.fold<CoroutineContext>(this, FoldOperation(27))
    }

/**
 * Collections.singleton returns an immutable one-element set.
 */
fun <T> singletonSet(
    element: T
): Set<T> = Collections.singleton(element)

/**
 * Strips a dotted prefix: with name "a.b.c" and prefix "a.b", the character at index 3 is '.', so
 * substring(4) gives "c". A name of "a.bc" fails that check and comes back unchanged. When
 * prefix.d() is true, the receiver is returned as is.
 */
fun v9.c_2.relativeTo(
    prefix: v9.c_2
): v9.c_2 {
    if (this != prefix && !prefix.d()) {
        val name = b()
        val prefixName = prefix.b()
        // Only a dotted sub-name of the prefix can be made relative
        if (!name.startsWith(prefixName, false) || name[prefixName.length] != '.') {
            return this
        }
    }
    if (!prefix.d()) {
        if (this == prefix) {
            // A name equal to its prefix maps to the shared v9.c_2.c value.
            return v9.c_2.c
        }
        return v9.c_2(
            b().substring(prefix.b().length + 1)
        )
    }
    return this
}
