// Another name of the MVI core's reducer type (see mvi/StateWithEffects.kt).
package reducers

typealias Reducer = mvi.Reducer
