// Stand-in for Compose animation's AnimationVector, FloatAnimationSpec, FloatSpringSpec and
// Animations (AARs that no registry here serves): a vector of floats and one float spec per
// component. No animation runs.
package anim

class AnimVector(vararg values: Float) {
    private val values = values.copyOf()

    fun size(): Int = values.size
    fun get(index: Int): Float = values[index]
}

/** How one float animates. */
interface FloatSpec

/** A spring with its damping ratio and stiffness, settling within the visibility threshold. */
class SpringFloatSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Float,
) : FloatSpec

/** One float spec per vector component. */
interface SpecList {
    fun get(index: Int): FloatSpec
}
