// Stand-in for Compose foundation's width limit (an AAR): recorded only.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.widthIn(min: Dp? = null, max: Dp? = null): Modifier = then("widthIn", min to max)
