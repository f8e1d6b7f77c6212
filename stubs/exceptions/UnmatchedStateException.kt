// Renamed kotlin-stdlib class: the exception a `when` with no matching branch throws.
package exceptions

typealias UnmatchedStateException = kotlin.NoWhenBranchMatchedException
