// The obfuscated name of Compose foundation's ScrollState.
package B

typealias S0 = androidx.compose.foundation.ScrollState
