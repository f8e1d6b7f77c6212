// Compose ui-text's TextAlign made from its packed value, under its obfuscated name (1 Left ... 6 End).
package l1

import androidx.compose.ui.text.style.TextAlign

fun k_2(value: Int): TextAlign = TextAlign.entries[value - 1]
