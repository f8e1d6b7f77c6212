package options

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of text that acts when pressed, while [enabled]. */
@Composable
fun CheckableOptionRow(text: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}
