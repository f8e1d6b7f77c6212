// Another name of Compose ui's Modifier (androidx.compose.ui).
package modifiers

typealias Modifier = androidx.compose.ui.Modifier
