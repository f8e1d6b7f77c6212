// Another name of the MVI core's reducer type (see mvi/StateWithEffects.kt).
package core

typealias Reducer = mvi.Reducer
