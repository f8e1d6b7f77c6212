// The obfuscated names of Compose ui's Modifier (androidx.compose.ui): q_2 the type, n_2 the
// companion that is the empty modifier (as a).
package q0

typealias q_2 = androidx.compose.ui.Modifier
typealias n_2 = androidx.compose.ui.Modifier.Companion
