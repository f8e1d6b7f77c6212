// Obfuscated names of Compose ui-platform's composition locals (y0_2: w LocalCursorBlinkEnabled,
// t LocalWindowInfo) and WindowInfo (L0_2).
package Q0

typealias L0_2 = androidx.compose.ui.platform.WindowInfo

object y0_2 {
    @JvmField val w = androidx.compose.ui.platform.LocalCursorBlinkEnabled
    @JvmField val t = androidx.compose.ui.platform.LocalWindowInfo
}
