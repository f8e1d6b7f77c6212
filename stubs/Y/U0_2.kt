// The obfuscated name of Compose Material's SnackbarHostState (see androidx/compose/material).
package Y

typealias U0_2 = androidx.compose.material.SnackbarHostState
