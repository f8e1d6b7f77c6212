// Stand-in for Compose Material (M2): Text with a font size, recorded as Text; nothing is drawn.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(text: String, modifier: Modifier = Modifier, fontSize: TextUnit) = Text(text, modifier)
