// Stand-in for Compose ui-platform's window info and cursor blink setting (composition locals).
package androidx.compose.ui.platform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The window the composition shows in; [a] holds whether it is focused (focused here). */
class WindowInfo(@JvmField val a: MutableState<Boolean> = mutableStateOf(true)) {
    val isWindowFocused: Boolean get() = a.value
}

val LocalWindowInfo = staticCompositionLocalOf { WindowInfo() }

val LocalCursorBlinkEnabled = staticCompositionLocalOf { true }
