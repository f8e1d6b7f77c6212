// Other name of the accumulator, as the effects that publish its state name it.
package mvi

typealias StateHolder = StateWithEffects<*, *>
