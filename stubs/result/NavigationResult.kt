// The future androidx.work's launchFuture gives (concurrent-futures' SafeFuture, s1.l), under the merged code's name.
package result

typealias NavigationResult = s1.l
