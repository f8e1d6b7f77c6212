package shape

/** The shape an option's image is cut to. */
enum class ImageShape { CIRCLE, RECTANGLE }
