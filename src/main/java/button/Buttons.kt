package button

import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The main action of a screen; while [progress] it shows a spinner and takes no clicks. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, progress: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) =
    Button(onClick, modifier, enabled && !progress) {
        Text(text)
        if (progress) CircularProgressIndicator()
    }

/** A secondary action shown as text. */
@Composable
fun FlatButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    TextButton(onClick, modifier, enabled) { Text(text) }
