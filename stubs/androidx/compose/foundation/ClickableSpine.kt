// Stand-in for Compose foundation's indication and the clickable overload with an interaction
// source: a click as the plain clickable records it, nothing drawn.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

interface Indication {
    companion object Default : Indication
}

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = clickable(enabled, onClickLabel, role, onClick)
