// Stand-in for Compose Material (M2): leaves record what they show in the composer (text, enabled,
// click and change handlers); containers run their slots in order. Nothing is drawn.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle(),
    onTextLayout: (androidx.compose.ui.text.TextLayoutResult) -> Unit = {},
) {
    currentComposer.record(Composer.Node("Text", text, modifier = modifier))
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    currentComposer.record(Composer.Node("Button", enabled = enabled, modifier = modifier, onClick = onClick)) { RowScope.content() }
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) = Button(onClick, modifier, enabled, content)

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    currentComposer.record(Composer.Node("IconButton", enabled = enabled, modifier = modifier, onClick = onClick), content)
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    currentComposer.record(Composer.Node("Icon", contentDescription, modifier = modifier, label = painter.toString()))
}

/** A text field: its node's text is the value, its label the label slot's text. */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    singleLine: Boolean = false,
) {
    val composer = currentComposer
    composer.record(
        Composer.Node(
            "TextField", value, enabled, modifier, onValueChange = onValueChange,
            label = composer.textOf(label), error = if (isError) "error" else null
        )
    )
}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    currentComposer.record(Composer.Node("Progress", modifier = modifier))
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    backgroundColor: Color = Color.Unspecified,
    elevation: Any? = null,
) {
    // No node of its own here; the slots run in place, title first.
    title()
    navigationIcon?.invoke()
}

@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {}

@Composable
fun Surface(modifier: Modifier = Modifier, color: Color = Color.Unspecified, content: @Composable () -> Unit) = content()

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
) {
    // Slots run inline with no dialog window, and onDismissRequest never fires; Compose shows them
    // in a dialog.
    title?.invoke()
    text?.invoke()
    confirmButton()
    dismissButton?.invoke()
}

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    backgroundColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit
) {
    topBar()
    // Content always gets zero padding, unlike Compose, which passes the bars' measured sizes.
    content(PaddingValues())
    bottomBar()
    // A new state each time, so the default host finds no snackbar and shows none.
    snackbarHost(SnackbarHostState())
}

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

class SnackbarData(val message: String, val actionLabel: String?, val duration: SnackbarDuration)

/** The snackbar queue: [currentSnackbarData] is the one shown last; it is dismissed at once here. */
class SnackbarHostState {
    var currentSnackbarData: SnackbarData? = null
        private set

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult {
        // Returns at once, unlike Compose, which suspends until the snackbar is dismissed or its
        // action pressed.
        currentSnackbarData = SnackbarData(message, actionLabel, duration)
        return SnackbarResult.Dismissed
    }
}

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }) {
    hostState.currentSnackbarData?.let { snackbar(it) }
}

@Composable
fun Snackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    currentComposer.record(Composer.Node("Snackbar", snackbarData.message, modifier = modifier))
}
