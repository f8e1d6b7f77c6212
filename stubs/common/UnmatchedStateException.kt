// Renamed kotlin-stdlib class: the exception a `when` with no matching branch throws.
package common

typealias UnmatchedStateException = kotlin.NoWhenBranchMatchedException
