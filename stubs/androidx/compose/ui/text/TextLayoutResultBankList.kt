// Stand-in for Compose ui-text's layout result: nothing is laid out, so nothing overflows.
package androidx.compose.ui.text

class TextLayoutResult(val hasVisualOverflow: Boolean = false)
