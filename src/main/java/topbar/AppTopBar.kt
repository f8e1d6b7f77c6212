package topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The SDK's top bar: [title], a back arrow calling [onNavigationClick] unless [navigationIcon] is null, then [actions]. */
@Composable
fun AppTopBar(
    title: String,
    onNavigationClick: () -> Unit = {},
    navigationIcon: Painter? = Painter(),
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = navigationIcon?.let { { IconButton(onNavigationClick) { Icon(it, "Back") } } },
    )
    RowScope.actions()
}
