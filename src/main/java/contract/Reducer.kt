// Another name of the MVI core's reducer type (see mvi/StateWithEffects.kt).
package contract

typealias Reducer = mvi.Reducer
