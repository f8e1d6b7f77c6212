// kotlin-stdlib's Function2 under the name the merged code gives it (a suspend block compiles to one).
package functions

typealias Reducer = (Any?, Any?) -> Any?
