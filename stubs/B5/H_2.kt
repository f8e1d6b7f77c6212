// Obfuscated name of a kotlin-stdlib class: the exception a `when` with no matching branch throws.
package B5

typealias H_2 = kotlin.NoWhenBranchMatchedException
