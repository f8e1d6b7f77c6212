// Another name of Compose ui's Modifier (androidx.compose.ui).
package modifier

typealias Modifier = androidx.compose.ui.Modifier
