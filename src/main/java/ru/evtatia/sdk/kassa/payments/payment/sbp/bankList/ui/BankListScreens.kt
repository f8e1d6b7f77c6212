/*
 * Renders a bottom-sheet bank picker and an email code confirmation screen, along with small
 * shared Compose and Throwable helpers. BankListScreen picks a branch from the BankListState
 * subtype: a spinner, one of three error layouts, or the searchable list. The list branch flattens
 * the visible banks into bank rows, dividers and an empty placeholder, then shows them in a
 * LazyColumn. Bank clicks, search edits, retries and back presses all go to BankListViewModel, and
 * rendering is driven only by the state it emits. EmailConfirmScreen shows body content only for
 * EmailConfirmContentState and routes notices to a snackbar host.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auththeme.authColors
import auththeme.authDimens
import auththeme.authTypography
import button.PrimaryButton
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import common.ThemedContent
import common.rememberNoticeHost
import effect.ObserveNotices
import icon.AccentIcon
import icon.ImageIcon
import icon.PrimaryIcon
import icon.TextIcon
import notices.Notices
import platform.ReflectSdkVersion
import platform.ReflectThrowable
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.OptionIcon
import ru.evtatia.sdk.kassa.payments.model.mapper.TextInputField
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo
import ru.evtatia.sdk.kassa.payments.paymentOptionList.ResendTimerButton
import ru.evtatia.sdk.kassa.payments.secure.ImageListItem
import ru.evtatia.sdk.kassa.payments.ui.compose.CustomDimens
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreen
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreen
import ru.evtatia.sdk.kassa.payments.utils.compose.roundBottomSheetCorners
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmState
import shape.ImageShape
import shape.toComposeShape
import shimmer.ShimmerDefaults
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import theme.ThemeVariant
import topbar.AppTopBar
import viewmodel.BankListViewModel
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.tan

/**
 * Draws one bank row with a circular logo loaded through the shared Coil ImageLoader; until the
 * logo arrives, an animated gradient fills its place.
 */
@Composable
private fun ListItem(
    item: BankItem,
    itemSizePx: Int,
    onClick: (BankItem) -> Unit,
    imageLoader: ImageLoader,
) {
    // The shimmer geometry uses a square of itemSizePx on each side, which BankItemList computes
    // from 40dp.
    val size = IntSize(itemSizePx, itemSizePx)
    val shimmerColors = listOf(
        LocalColors.current.base.skeleton,
        Color.White.copy(alpha = 0.2f),
        LocalColors.current.base.skeleton,
    )
    // Each row owns its own infinite transition, so every visible placeholder animates; progress
    // runs from 0 to 1 over 1250 ms and then restarts.
    val transition = rememberInfiniteTransition()
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1250, easing = LinearOutSlowInEasing)),
    )
    // The shimmer gradient sweeps diagonally across the logo placeholder.
    val distance = tan(Math.toRadians(20.0)).toFloat() * size.height + size.width * 4
    // The distance grows with the row height and four widths. For a 100 px square it is about
    // 0.364 * 100 + 400 ≈ 436 px, so at progress 0.5 the translation is about 218 px.
    val translation = progress * distance
    // Subtracting (1 - progress) * 400 starts the sweep 400 px to the left of the box. At progress
    // 0, startX is -400; at progress 1, it equals the full distance, so the band enters from
    // off-screen.
    val startX = translation - (1 - progress) * 400
    // The gradient goes from startX to a point offset by ShimmerDefaults.width and height, which
    // gives a diagonal band whose middle colour is translucent white.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(startX, 0f),
        end = Offset(ShimmerDefaults.width + startX, ShimmerDefaults.height + 0f),
    )
    // A new BrushPainter is built on every frame of progress, which keeps the placeholder moving;
    // once the logo loads, it replaces the placeholder.
    val painter = rememberAsyncImagePainter(
        model = item.logoUrl,
        imageLoader = imageLoader,
        placeholder = BrushPainter(brush),
    )
    ImageListItem(
        title = item.name,
        painter = painter,
        shape = ImageShape.CIRCLE,
        onClick = { onClick(item) },
    )
}

@Composable
private fun BankListItemContent(
    item: BankListItem,
    itemSizePx: Int,
    emptyHeight: Dp,
    onClick: (BankItem) -> Unit,
    imageLoader: ImageLoader,
) {
    // Each list entry type maps to its own composable. emptyHeight matters only for the empty
    // placeholder, and itemSizePx and imageLoader only for bank rows.
    when (item) {
        is BankItem -> ListItem(item, itemSizePx, onClick, imageLoader)
        is BankDividerItem -> BankDivider()
        is BankEmptyItem -> EmptyState(emptyHeight)
    }
}

@Composable
private fun StateContent(
    content: BankListContent,
    onClick: (BankItem) -> Unit,
    onSearchChanged: (String) -> Unit,
    imageLoader: ImageLoader,
) {
    // Column stacks the title bar, the search field and the list, and takes the full available
    // height.
    Column(modifier = Modifier.fillMaxHeight()) {
        AppTopBar(title = stringResource(2131952497), navigationIcon = null)
        // An empty query shows every bank; any other text shows content.filteredBanks, which this
        // code never filters itself.
        val banks: List<BankInfo> = if (content.searchText.isEmpty()) content.banks else content.filteredBanks
        // The field text lives in local state seeded once from content.searchText. Because
        // remember has no key, later content updates do not overwrite what the user is typing.
        var searchText by remember { mutableStateOf(content.searchText) }
        val focusManager = LocalFocusManager.current
        val dimens = LocalDimens.current
        // Every keystroke updates the local field first, then forwards the new text to the
        // viewmodel, which is expected to emit new filteredBanks.
        TextInputField(
            value = searchText,
            onValueChange = {
                searchText = it
                onSearchChanged(it)
            },
            modifier = Modifier.padding(start = dimens.spaceS, end = dimens.spaceS),
            hint = stringResource(2131952392),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = false,
        )
        // The flat list puts a divider between banks but not after the last. For banks A, B, C it
        // becomes A, divider, B, divider, C.
        val listItems = ArrayList<BankListItem>()
        for (bank in banks) {
            listItems.add(BankItem(bank.name, bank.logoUrl, bank.deeplink))
            // The test uses equality with banks.last(), not the position in the loop.
            if (bank != banks.last()) {
                listItems.add(BankDividerItem)
            }
        }
        // With no banks to show, the list holds a single BankEmptyItem and nothing else.
        if (banks.isEmpty()) {
            listItems.add(BankEmptyItem)
        }
        BankItemList(
            items = listItems,
            onClick = onClick,
            imageLoader = imageLoader
        )
    }
}


/**
 * Entry point of the bank list sheet. Every user action goes to the viewmodel, and what is shown
 * depends only on the state passed in.
 */
@Composable
fun BankListScreen(
    state: BankListState,
    errorFormatter: ErrorFormatter,
    viewModel: BankListViewModel,
    imageLoader: ImageLoader
) {
    // The keyboard controller is read here so the back handler can dismiss the search keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val onBankClick: (BankItem) -> Unit = { viewModel.onBankClick(it) }
    // animateContentSize animates height changes between states, such as the fixed-height spinner
    // and a shorter list. The nested scroll interop connection lets list scrolling cooperate with
    // the hosting bottom sheet.
    Box(
        modifier = Modifier
            .animateContentSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .roundBottomSheetCorners()
    ) {
        // BankListLoading and BankListProgress share the spinner. The three error variants share
        // ErrorState and all retry through onRetry; only BankListTitledError replaces the default
        // title.
        when (state) {
            is BankListLoading, is BankListProgress -> LoadingState()
            is BankListError -> ErrorState(
                subTitle = errorFormatter.format(state.throwable).toString(),
                onClickRetry = { viewModel.onRetry() },
            )

            is BankListTitledError -> ErrorState(
                subTitle = errorFormatter.format(state.throwable).toString(),
                title = LocalContext.current.getString(2131952513),
                onClickRetry = { viewModel.onRetry() },
            )

            is BankListContent -> StateContent(
                content = state,
                onClick = onBankClick,
                onSearchChanged = { viewModel.onSearchChanged(it) },
                imageLoader = imageLoader,
            )

            is BankListLoadError -> ErrorState(
                subTitle = errorFormatter.format(state.throwable).toString(),
                onClickRetry = { viewModel.onRetry() },
            )
        }
    }
    // The keyboard is hidden before onBack, so it does not stay open over whatever comes next.
    BackHandler {
        keyboardController?.hide()
        viewModel.onBack()
    }
}

// region: LoadingState

@Composable
private fun LoadingState() {
    // A fixed height of bottomDialogMaxHeight keeps the sheet the same size while the spinner is
    // centered in it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(CustomDimens.bottomDialogMaxHeight),
        contentAlignment = Alignment.Center,
    ) {
        LoadingStateScreen()
    }
}
// endregion

// region: ErrorState

@Composable
private fun ErrorState(
    subTitle: String,
    title: String? = LocalContext.current.getString(2131952450),
    onClickRetry: () -> Unit,
) {
    // ErrorState's default title is resolved from a string resource at the call site. Callers that
    // pass their own title, as the titled error does, replace it, and the screen keeps the same
    // fixed sheet height as the loading state.
    ErrorStateScreen(
        modifier = Modifier
            .fillMaxWidth()
            .height(CustomDimens.bottomDialogMaxHeight),
        title = title,
        subTitle = subTitle,
        onClickRetry = onClickRetry
    )
}
// endregion

// region: BankItemList

@Composable
private fun BankItemList(
    modifier: Modifier = Modifier,
    items: ArrayList<BankListItem>,
    onClick: (BankItem) -> Unit,
    imageLoader: ImageLoader
) {
    // 40dp is converted to whole pixels once per composition and passed to each row for its
    // shimmer geometry.
    val itemSizePx = with(LocalDensity.current) { 40.dp.roundToPx() }
    // BoxWithConstraints exposes maxHeight, which the empty placeholder uses so it fills the space
    // left below the search field.
    BoxWithConstraints {
        LazyColumn {
            // Items are keyed only by position, so editing the search rebuilds the rows from the
            // new flat list.
            items(items) { item ->
                BankListItemContent(
                    item = item,
                    itemSizePx = itemSizePx,
                    emptyHeight = maxHeight,
                    onClick = onClick,
                    imageLoader = imageLoader
                )
            }
        }
    }
}

@Composable
private fun BankDivider() {
    // The same dimension resource is used for start and end padding, so dividers are inset equally
    // on both sides.
    Divider(
        modifier = Modifier.padding(
            start = dimensionResource(2131166341),
            end = dimensionResource(2131166341),
        )
    )
}
// endregion

@Composable
fun EmailConfirmScreen(
    state: EmailConfirmState,
    notices: Notices,
    onCodeChanged: (String) -> Unit,
    onCodeResend: () -> Unit,
    onConfirm: () -> Unit,
    onHelp: () -> Unit,
    onBack: () -> Unit,
) {
    // The snackbar host state is remembered so it survives recomposition. The notice host wraps
    // it, and ObserveNotices forwards each notice to it for display.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    ObserveNotices(notices) { noticeHost.show(it) }
    // imePadding shrinks the content area when the keyboard opens, so the bottom button stays
    // above the keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { EmailConfirmTopBar(state, onBack, onHelp) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        backgroundColor = LocalColors.current.theme.background,
    ) {
        // States other than EmailConfirmContentState show only the top bar and an empty body.
        if (state is EmailConfirmContentState) {
            EmailConfirmContent(
                state = state,
                onCodeChanged = onCodeChanged,
                onCodeResend = onCodeResend,
                onConfirm = onConfirm,
            )
        }
    }
}

@Composable
private fun EmailConfirmTopBar(
    state: EmailConfirmState,
    onBack: () -> Unit,
    onHelp: () -> Unit,
) {
    // The top bar title is empty. The info action calls onHelp, and its icon has no content
    // description.
    AppTopBar(
        title = "",
        onNavigationClick = onBack,
        actions = {
            IconButton(onClick = onHelp) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        },
    )
}

@Composable
internal fun EmailConfirmContent(
    state: EmailConfirmContentState,
    onCodeChanged: (String) -> Unit,
    onCodeResend: () -> Unit,
    onConfirm: () -> Unit,
) {
    // SpaceBetween keeps the inputs at the top and the Next button at the bottom. verticalScroll
    // keeps everything reachable when imePadding leaves less height than the content needs.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            TitleText()
            DescriptionText(email = state.email)
            // The code field is disabled while a confirmation is loading, and state.error is shown
            // beneath it.
            EmailCodeInput(
                value = state.code,
                subTitle = state.error,
                enabled = !state.isLoading,
                onValueChange = onCodeChanged,
            )
            // Resend follows the same rule as the code field: it is disabled while loading, and
            // its countdown comes from state.
            ResendTimerButton(
                Modifier.padding(horizontal = LocalDimens.current.spaceXS),
                2131952343,
                2131952344,
                org.threeten.bp.LocalDateTime.now().plusSeconds(state.resendCountdown.toLong()),
                !state.isLoading,
                onCodeResend,
            )
        }
        // Whether Next is enabled comes entirely from state.isNextEnabled; loading only switches
        // the button to its progress look.
        NextButton(
            enabled = state.isNextEnabled,
            loading = state.isLoading,
            onClick = { onConfirm() },
        )
    }
}

@Composable
private fun TitleText() {
    Text(
        text = stringResource(2131952345),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimens.current.spaceM)
            .testTag("EmailConfirmTestTags.titleText"),
        style = LocalTypography.current.title,
    )
}

@Composable
private fun DescriptionText(email: String) {
    // The email address fills a placeholder in the formatted string resource.
    Text(
        text = stringResource(2131952364, email),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = authDimens().spaceL)
            .padding(horizontal = authDimens().spaceM)
            .testTag("EmailConfirmTestTags.descriptionText"),
        color = authColors().text.secondary,
        style = authTypography().body,
    )
}

@Composable
private fun EmailCodeInput(
    value: String,
    subTitle: String?,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {
    // Like the bank search field, the typed code is kept locally from its first value; value
    // changes after that do not reset it.
    var code by remember { mutableStateOf(value) }
    val dimens = LocalDimens.current
    TextInputField(
        value = code,
        onValueChange = {
            code = it
            onValueChange(it)
        },
        modifier = Modifier
            .padding(top = dimens.spaceL)
            .padding(horizontal = dimens.spaceM)
            .testTag("EmailConfirmTestTags.emailCodeInput"),
        label = stringResource(2131952342),
        error = subTitle,
        enabled = enabled,
        singleLine = true,
    )
}

@Composable
private fun NextButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
) {
    PrimaryButton(
        text = stringResource(2131952341),
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimens.current.spaceM)
            .testTag("EmailConfirmTestTags.nextButton"),
        loading = loading,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * An alpha of exactly 1 returns the modifier unchanged, so no graphics layer is added. Any other
 * value adds a layer with that alpha that also clips its content to bounds.
 */
fun Modifier.withAlpha(alpha: Float): Modifier {
    return if (alpha == 1f) this else graphicsLayer(alpha = alpha, clip = true)
}

/**
 * Adding an exception to itself is skipped.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        val sdkVersion = ReflectSdkVersion.sdkVersion
        // When the SDK version is unknown (null) or at least 19, the call goes straight to the
        // member method; in Kotlin, a member takes precedence over an extension with the same
        // signature.
        if (sdkVersion == null || sdkVersion >= 19) {
            this.addSuppressed(exception)
            return
        }
        // Older platforms only expose addSuppressed through reflection.
        ReflectThrowable.addSuppressed?.invoke(this, exception)
    }
}

/**
 * The stack trace is printed into an in-memory writer. The flush before reading makes sure the
 * whole trace is in the buffer.
 */
fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}

@Composable
fun StyledText(
    text: String,
    modifier: Modifier,
    color: Color,
    textStyle: TextStyle,
    maxFontSize: Float,
    minFontSize: Float,
    step: Float,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The density converts the pixel-based maxFontSize, minFontSize and step into sp when the
    // style is built.
    val density = LocalDensity.current.density
    ThemedContent(ThemeVariant.Colored) {
        // The current size starts at maxFontSize and is remembered across recompositions, so it
        // only ever shrinks.
        var fontSize by remember { mutableStateOf(maxFontSize) }
        Text(
            text = text,
            modifier = modifier,
            color = color,
            maxLines = Int.MAX_VALUE,
            style = textStyle.copy(fontSize = (fontSize / density).sp),
            onTextLayout = { result ->
                if (result.hasVisualOverflow && fontSize - step >= minFontSize) {
                    // Each overflowing layout lowers the size by one step and recomposes, unless
                    // that would go below the minimum. With max 30, min 20, step 4, sizes go 30,
                    // 26, 22 and stop there, because 18 is below 20.
                    fontSize -= step
                }
                onTextLayout(result)
            },
        )
    }
}

// region: ListItem
@Composable
private fun ShapedImage(painter: Painter, modifier: Modifier = Modifier, shape: ImageShape) {
    val dimens = LocalDimens.current
    // The image is sized to the theme icon size and clipped to its shape. Rectangles scale to fill
    // the height; other shapes are cropped to fill the clip.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(dimens.iconSize)
            .clip(shape.toComposeShape()),
        contentScale = if (shape == ImageShape.RECTANGLE) ContentScale.FillHeight else ContentScale.Crop,
    )
}

@Composable
private fun CircleImageBox(
    painter: Painter,
    iconColor: Color,
    backgroundColor: Color,
) {
    val dimens = LocalDimens.current
    // The icon is tinted and centered on a circular background, both sized to the theme icon size.
    Box(
        modifier = Modifier
            .size(dimens.iconSize)
            .background(backgroundColor, ImageShape.CIRCLE.toComposeShape())
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = iconColor,
        )
    }
}

@Composable
private fun CircleBadge(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    shape: ImageShape,
    modifier: Modifier,
) {
    val dimens = LocalDimens.current
    // The badge shows its text on one line in caption style, centered on a shaped background of
    // icon size.
    Box(
        modifier = modifier
            .size(dimens.iconSize)
            .background(backgroundColor, shape.toComposeShape())
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            maxLines = 1,
            style = LocalTypography.current.caption,
        )
    }
}

@Composable
private fun ColoredCircleIcon(painter: Painter, modifier: Modifier = Modifier) {
    // Primary tint colours from the current theme are used for both icon and background.
    CircleImageBox(
        painter = painter,
        iconColor = LocalColors.current.theme.tints.primaryIcon,
        backgroundColor = LocalColors.current.theme.tints.primaryIconBackground,
    )
}

@Composable
private fun AccentCircleIcon(painter: Painter, modifier: Modifier = Modifier) {
    // Accent tint colours from the current theme are used for both icon and background.
    CircleImageBox(
        painter = painter,
        iconColor = LocalColors.current.theme.tints.accentIcon,
        backgroundColor = LocalColors.current.theme.tints.accentIconBackground,
    )
}

@Composable
private fun CircleLabel(text: String, modifier: Modifier = Modifier) {
    // The label is a circle badge with a transparent background, so only its text is visible.
    CircleBadge(
        text = text,
        textColor = LocalColors.current.theme.tints.labelText,
        backgroundColor = Color.Transparent,
        shape = ImageShape.CIRCLE,
        modifier = modifier,
    )
}

@Composable
fun OptionIcon.DrawableId() {
    // Each OptionIcon subtype is sent to its matching renderer: images keep their own shape,
    // primary and accent icons get tinted circles, and text icons become circle labels.
    when (this) {
        is ImageIcon -> {
            ShapedImage(painter = painter, shape = shape)
        }

        is PrimaryIcon -> {
            ColoredCircleIcon(painter = painter)
        }

        is AccentIcon -> {
            AccentCircleIcon(painter = painter)
        }

        is TextIcon -> {
            CircleLabel(text = text)
        }
    }
}
// endregion

// region: EmptyState
@Composable
private fun EmptyState(height: Dp) {
    // The placeholder's height comes from BankItemList's maxHeight, so an empty search fills the
    // list area instead of collapsing.
    EmptyStateScreen(
        Modifier.height(height),
        painterResource(2131231499),
        stringResource(2131952507),
        stringResource(2131952500),
    )
}
// endregion
