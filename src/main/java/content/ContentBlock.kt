package content

import androidx.compose.runtime.Composable

/** A block of content a list shows under its title. */
fun interface ContentBlock {
    @Composable
    fun Content()
}
