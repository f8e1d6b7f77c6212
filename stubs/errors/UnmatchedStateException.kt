// Renamed kotlin-stdlib class: the exception a `when` with no matching branch throws.
package errors

typealias UnmatchedStateException = kotlin.NoWhenBranchMatchedException
