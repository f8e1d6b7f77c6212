// Stand-in for Compose ui-platform's focus manager, keyboard controller and the nested scroll
// interop connection: no keyboard or focus exists here, so they do nothing.
package androidx.compose.ui.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class FocusManager {
    fun clearFocus() {}
}

class SoftwareKeyboardController {
    fun hide() {}
}

val LocalFocusManager = staticCompositionLocalOf { FocusManager() }

val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { SoftwareKeyboardController() }

@Composable
fun rememberNestedScrollInteropConnection(): NestedScrollConnection = object : NestedScrollConnection {}
