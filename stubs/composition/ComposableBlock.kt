// Another name of Compose runtime's ComposableLambdaImpl (androidx.compose.runtime.internal).
package composition

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambdaImpl
