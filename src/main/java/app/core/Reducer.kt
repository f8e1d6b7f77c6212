// Another name of the MVI core's reducer type (see mvi/StateWithEffects.kt).
package app.core

typealias Reducer = mvi.Reducer
