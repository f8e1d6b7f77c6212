// Stand-in for Compose material's ripple indication: nothing is drawn.
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication
import androidx.compose.runtime.Composable

@Composable
fun rememberRipple(bounded: Boolean = true): Indication = Indication
