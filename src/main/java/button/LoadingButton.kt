package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [PrimaryButton] with its progress called [loading], as the bank-list file calls it. */
@Composable
fun PrimaryButton(text: String, loading: Boolean, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    PrimaryButton(text, modifier, progress = loading, enabled = enabled, onClick = onClick)
