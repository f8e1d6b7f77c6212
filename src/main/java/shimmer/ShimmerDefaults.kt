package shimmer

/** The size in pixels of the shimmer's gradient band. */
object ShimmerDefaults {
    const val width = 400f
    const val height = 400f
}
