/*
 * Lays out a full-width row on the given background, centred vertically: an icon button that draws
 * the navigation painter and calls onNavigationClick, then the caller's action slot in the same
 * row.
 */
package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** The SDK's plain top bar: the navigation icon, then the [action] slot, on [backgroundColor]. */
@Composable
fun TopBarDefault(
    navigationIcon: Painter,
    onNavigationClick: () -> Unit,
    backgroundColor: Color,
    action: @Composable RowScope.() -> Unit,
) {
    Row(Modifier.fillMaxWidth().background(backgroundColor), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services get no label for it.
        IconButton(onClick = onNavigationClick) { Icon(navigationIcon, contentDescription = null) }
        action()
    }
}
