// The obfuscated name of Compose runtime's ComposableLambdaImpl (androidx.compose.runtime.internal).
package l0

typealias b_2 = androidx.compose.runtime.internal.ComposableLambdaImpl
