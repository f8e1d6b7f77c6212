// Stand-in for Compose ui's nested scroll: a modifier link; nothing scrolls.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

interface NestedScrollConnection

fun Modifier.nestedScroll(connection: NestedScrollConnection): Modifier = then("nestedScroll")
