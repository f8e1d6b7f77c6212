// Stand-in for Compose material's CircularProgressIndicator with a stroke width (see Material.kt).
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, strokeWidth: Dp, color: Color = Color.Unspecified) =
    CircularProgressIndicator(modifier, color)
